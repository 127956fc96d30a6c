/*
 * Request parameters for a filtered, paged movie list: the type, class code, area, publication
 * year, movieFree value, sort order, and the page number and page size. Every value is a string
 * filled through the eight-argument constructor and editable through setters, and nothing here
 * parses or checks them.
 */
package com.meldaren.wanxiangyy.beans.params;

public class ParamsFilterMovie extends ParamsJsonBaseBean {
    private String movieTvType;
    private String movieClassCode;
    private String movieArea;
    private String moviePubyear;
    /**
     * Held as text rather than a boolean, so any string is accepted.
     */
    private String movieFree;
    private String movieSort;
    /**
     * Page number and page size are strings, so "2" and "10", for example, go out exactly as
     * written; no check here stops zero, negative or non-numeric text.
     */
    private String pageNum;
    private String pageSize;

    /**
     * Argument order matches field order; with eight Strings, swapping pageNum and pageSize, or
     * area and year, compiles silently, so call sites must follow this order exactly.
     */
    public ParamsFilterMovie(String movieTvType, String movieClassCode, String movieArea, String moviePubyear, String movieFree, String movieSort, String pageNum, String pageSize) {
        this.movieTvType = movieTvType;
        this.movieClassCode = movieClassCode;
        this.movieArea = movieArea;
        this.moviePubyear = moviePubyear;
        this.movieFree = movieFree;
        this.movieSort = movieSort;
        this.pageNum = pageNum;
        this.pageSize = pageSize;
    }

    public String getMovieTvType() {
        return movieTvType;
    }

    public void setMovieTvType(String movieTvType) {
        this.movieTvType = movieTvType;
    }

    public String getMovieClassCode() {
        return movieClassCode;
    }

    public void setMovieClassCode(String movieClassCode) {
        this.movieClassCode = movieClassCode;
    }

    public String getMovieArea() {
        return movieArea;
    }

    public void setMovieArea(String movieArea) {
        this.movieArea = movieArea;
    }

    public String getMoviePubyear() {
        return moviePubyear;
    }

    public void setMoviePubyear(String moviePubyear) {
        this.moviePubyear = moviePubyear;
    }

    public String getMovieFree() {
        return movieFree;
    }

    public void setMovieFree(String movieFree) {
        this.movieFree = movieFree;
    }

    public String getMovieSort() {
        return movieSort;
    }

    public void setMovieSort(String movieSort) {
        this.movieSort = movieSort;
    }

    public String getPageNum() {
        return pageNum;
    }

    public void setPageNum(String pageNum) {
        this.pageNum = pageNum;
    }

    public String getPageSize() {
        return pageSize;
    }

    public void setPageSize(String pageSize) {
        this.pageSize = pageSize;
    }
}
