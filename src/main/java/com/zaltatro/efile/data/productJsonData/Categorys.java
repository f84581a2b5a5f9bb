/*
 * Holds an id and name for a category of the product list.
 */
package com.zaltatro.efile.data.productJsonData;

import androidx.databinding.BaseObservable;

/**
 * A category of the older product list, observed by the bindings that show it.
 */
public class Categorys extends BaseObservable {
    /**
     * The setters don't call notify, so a binding keeps what it read until it reloads.
     */
    private int categoryId;
    private String categoryName;

    public int getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    @Override
    public String toString() {
        // Returns the name alone, so anything that shows it through toString shows the name, or
        // "null" when none is set.
        return categoryName;
    }
}
