/*
 * Plain data record with public fields and no behaviour of its own.
 */
package com.meldaren.wanxiangyy.publish.utils.asset;

/**
 * 美摄的一个素材包（滤镜、特效等）：包名 uuid、显示名、建议画幅，是否随应用内置
 */
public class NvAsset {
    public String uuid;
    public String name;
    public int aspectRatio;
    public boolean isReserved;
}
