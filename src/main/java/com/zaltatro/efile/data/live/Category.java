/*
 * Holds a live category for the lists, including the favourites and history pseudo-categories,
 * which have negative ids.
 */
package com.zaltatro.efile.data.live;

/**
 * A live category as the lists show it. Real categories carry the server's id (0 or more) and
 * their index in the list; favourites and history are the two negative ids below.
 */
public class Category {
    /**
     * Negative values can't clash with server ids, which are 0 or more.
     */
    public static final int INDEX_CATEGORY_FAV = -1;
    public static final int INDEX_CATEGORY_HIS = -2;

    private int id;
    private String title;
    private int level;
    /**
     * The category's position in the list; favourites and history use their negative ids here.
     */
    private int indexCategory;

    public Category() {
    }

    /**
     * Sets the index to the id, so new Category(INDEX_CATEGORY_FAV, title) gets -1 for both.
     */
    public Category(int id, String title) {
        this.id = id;
        this.title = title;
        this.indexCategory = id;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Age level of the category; 18 or more marks adult content.
     */
    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public int getIndexCategory() {
        return indexCategory;
    }

    public void setIndexCategory(int indexCategory) {
        this.indexCategory = indexCategory;
    }

    @Override
    public String toString() {
        // Includes the index so logs show which list position was used.
        return "Category{id=" + id + ", title=" + title + ", level=" + level + ", indexCategory=" + indexCategory + "}";
    }
}
