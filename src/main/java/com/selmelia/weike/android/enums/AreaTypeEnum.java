/*
 * Fixed table of areas, each with a lookup key, a display name and an app start year; getAreaType
 * maps a key back to its constant by scanning values() in order.
 */
package com.selmelia.weike.android.enums;

/**
 * One constant per area.
 */
public enum AreaTypeEnum {
    /**
     * Two constants share a display name, so nameValue does not identify an area; only the key is
     * unique in this table.
     */
    WEIKE("weike", "微课", "2014"),
    UCAN("ucan", "优肯", "2016"),
    BINJIANG("binjiang", "滨江", "2016"),
    XINGHUA("xinghua", "兴华", "2017"),
    GUANKONG("guankong", "管控", "2017"),
    CUSTOM("custom", "教育通", "2017"),
    CENXI("cenxi", "岑溪", "2018"),
    JILIN("jilin", "吉教", "2018"),
    SHANXIOA("shanxioa", "教育OA", "2018"),
    XIZANG("xizang", "西藏", "2019"),
    YOUKEN("youken", "优肯", "2019"),
    QIANXI("qianxi", "迁西", "2019"),
    CHENGDE("chengde", "承德", "2020"),
    LANZHOU("lanzhou", "兰州", "2020"),
    SONGPAN("songpan", "松潘", "2021"),
    DUAN("duan", "都安", "2021");

    private final String areaType;

    private final String nameValue;

    private final String appStartYear;

    AreaTypeEnum(String areaType, String nameValue, String appStartYear) {
        this.areaType = areaType;
        this.nameValue = nameValue;
        this.appStartYear = appStartYear;
    }

    public String getNameValue() {
        return nameValue;
    }

    public String getAppStartYear() {
        return appStartYear;
    }

    /**
     * The area whose areaType value this is, or null for an unknown value.
     */
    public static AreaTypeEnum getAreaType(String areaType) {
        for (AreaTypeEnum item : values()) {
            // equals is called on the constant's key, so a null argument falls through to null
            // instead of throwing; matching is case-sensitive.
            if (item.areaType.equals(areaType)) {
                return item;
            }
        }
        return null;
    }
}
