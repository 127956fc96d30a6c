package com.meldaren.wanxiangyy.beans;

/**
 * One filter chip of the "all movies" page: the shown name, the code sent to the server and
 * whether the chip is selected.
 */
public class AllMovieType {
    private String typeName;
    private String id;
    private boolean isSelect;

    public AllMovieType(String typeName, String id, boolean isSelect) {
        this.typeName = typeName;
        this.id = id;
        this.isSelect = isSelect;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }
}
