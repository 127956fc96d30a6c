/*
 * Stores and reads typed values in one private SharedPreferences file of the App instance, holding
 * user, location and other values. setParam and getParam pick the put or get call from the runtime
 * class name of the value or default, so a value must be read back with a default of the same
 * boxed type. The named accessors all go through these two with keys from BaseContent, and
 * clearAll removes five user keys in one commit.
 */
package com.meldaren.wanxiangyy.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.meldaren.wanxiangyy.App;
import com.meldaren.wanxiangyy.base.BaseContent;

public class SharedPreferencesUtils {
    /**
     * Every method opens this same file in MODE_PRIVATE, so all keys here share one namespace.
     */
    private static final String FILE_NAME = "share_date";

    /**
     * 存储数据
     */
    public static void setParam(String key, Object object) {
        // The simple class name picks the editor call; a null object throws NullPointerException
        // here, and a type outside the five listed, such as Double, writes nothing yet still
        // commits.
        String type = object.getClass().getSimpleName();

        SharedPreferences sharedPreferences = App.getInstance().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();

        if ("String".equals(type)) {
            editor.putString(key, (String) object);
        } else if ("Integer".equals(type)) {
            editor.putInt(key, (Integer) object);
        } else if ("Boolean".equals(type)) {
            editor.putBoolean(key, (Boolean) object);
        } else if ("Float".equals(type)) {
            editor.putFloat(key, (Float) object);
        } else if ("Long".equals(type)) {
            editor.putLong(key, (Long) object);
        }

        // commit writes synchronously on the calling thread; its boolean result is not checked.
        editor.commit();
    }

    /**
     * 获取数据
     */
    public static Object getParam(String key, Object defaultObject) {
        // The default's boxed type decides which getter runs, so a key stored as Integer needs an
        // Integer default; the platform getter throws ClassCastException when the stored type
        // differs.
        String type = defaultObject.getClass().getSimpleName();
        SharedPreferences sharedPreferences = App.getInstance().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);

        if ("String".equals(type)) {
            return sharedPreferences.getString(key, (String) defaultObject);
        } else if ("Integer".equals(type)) {
            return sharedPreferences.getInt(key, (Integer) defaultObject);
        } else if ("Boolean".equals(type)) {
            return sharedPreferences.getBoolean(key, (Boolean) defaultObject);
        } else if ("Float".equals(type)) {
            return sharedPreferences.getFloat(key, (Float) defaultObject);
        } else if ("Long".equals(type)) {
            return sharedPreferences.getLong(key, (Long) defaultObject);
        }
        // Reached only for a default outside the five supported types.
        return null;
    }

    public static void  clear(){

    }

    /**
     * 清空user数据
     */
    public static void clearAll() {
        // Nickname, openid, city, location and the other keys are not removed and survive this
        // call.
        SharedPreferences sharedPreferences = App.getInstance().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.remove(BaseContent.USERID);
        editor.remove(BaseContent.USERNAME);
        editor.remove(BaseContent.TOKEN);
        editor.remove(BaseContent.USERLOGO);
        editor.remove(BaseContent.PHONE);

        editor.commit();
    }

    public static String getUserId() {
        // An absent key returns the empty default, so callers test isEmpty rather than null;
        // bannerHub in UIUtils relies on this to detect that no user id is stored.
        return getParam(BaseContent.USERID, "").toString();
    }

    public static String getLongitude() {
        // Coordinates are kept as strings; these defaults are returned until a value is saved
        // under the key.
        return getParam(BaseContent.LONGITUDE, "116.436459").toString();
    }

    public static String getLatitude() {
        return getParam(BaseContent.LATITUDE, "39.855151").toString();
    }

    public static String getCity() {
        return getParam(BaseContent.CITY, "").toString();
    }

    public static String getCityId() {
        return getParam(BaseContent.CITYID, "").toString();
    }

    public static String getHead() {
        return getParam(BaseContent.USERLOGO, "").toString();
    }

    public static String getToken() {
        return getParam(BaseContent.TOKEN, "").toString();
    }

    public static void setPhoneNum(String phoneNum) {
        setParam(BaseContent.PHONE, phoneNum);
    }

    public static String getUserName() {
        return getParam(BaseContent.USERNAME, "").toString();
    }

    public static String getNiceName() {
        return getParam(BaseContent.NICKNAME, "").toString();
    }

    public static void setNickName(String nickName) {
        setParam(BaseContent.NICKNAME, nickName);
    }

    public static String getOpenId() {
        return getParam(BaseContent.OPENID, "").toString();
    }

    public static void setOpenId(String openid) {
        setParam(BaseContent.OPENID, openid);
    }

    public static String getWxName() {
        return getParam(BaseContent.WXNAME, "").toString();
    }

    public static void setWxName(String wxname) {
        setParam(BaseContent.WXNAME, wxname);
    }

    public static void setExpireTime(String time) {
        setParam(BaseContent.EXPIRETIME, time);
    }

    public static String getExpireTime() {
        return getParam(BaseContent.EXPIRETIME, "").toString();
    }

    public static void setIsBindWX(String isbind) {
        setParam(BaseContent.ISBINDWEIXIN, isbind);
    }

    public static String getIsBindWx() {
        return getParam(BaseContent.ISBINDWEIXIN, "").toString();
    }
    public static void setPublishText(String text){
        setParam(BaseContent.PUBLISHTEXT,text);
    }
    public static String getPublishText(){
        return getParam(BaseContent.PUBLISHTEXT,"").toString();
    }
    public static String getPhoneNum(){
        return getParam(BaseContent.PHONE,"").toString();
    }
    public static boolean getISUseARFace(){
        // The Boolean default routes getParam to getBoolean, and the result is turned to text and
        // parsed back to a primitive, giving false when nothing is stored.
        return Boolean.parseBoolean(getParam(BaseContent.ISUSEARFACE,false).toString());
    }
}
