/*
 * Keeps drafts in one shared static list. Each added draft gets an index one above the highest
 * index already present, and drafts are removed by that index rather than by their position in the
 * list.
 */
package com.meldaren.wanxiangyy.utils;

import com.meldaren.wanxiangyy.publish.bean.PublishBean;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class DraftUtils {
    public static List<PublishBean>  draftList=new ArrayList<>();

    /**
     * With stored indices 0, 3 and 1 the loop ends at 4, so the new draft gets index 4; on an
     * empty list it gets 0. Returns the new list size, or -1 for null.
     */
    public static int addDraft(PublishBean publishBean){
        if(publishBean!=null){
            int index = 0;
            for (PublishBean b : draftList) {
                if (b.getDraftIndex() >= index) {
                    index = b.getDraftIndex() + 1;
                }
            }
            publishBean.setDraftIndex(index);
            draftList.add(publishBean);
            return draftList.size();
        }
        return  -1;
    }

    public static void removeDraft(int position) {
        Iterator<PublishBean> i = draftList.iterator();
        // Removal goes through the iterator because removing inside a for-each loop would throw
        // ConcurrentModificationException; every draft with a matching index is removed.
        while (i.hasNext()) {
            PublishBean s = i.next();
            if(s.getDraftIndex()==position){
                i.remove();
            }
        }
    }



    /**
     * Returns the shared list itself, so changes a caller makes are seen by every other user of
     * this class.
     */
    public static List<PublishBean> getDraftList(){
        return  draftList;
    }
}
