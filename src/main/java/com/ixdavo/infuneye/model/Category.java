/*
 * Category code and name pair whose equality and hash depend on catCode only, so two categories
 * with the same code but different names are equal.
 */
package com.ixdavo.infuneye.model;

public class Category {
    private String catCode;
    private String catName;

    public String getCatCode() {
        return catCode;
    }

    public String getCatName() {
        return catName;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        Category category = (Category) o;

        // A null catCode here, or in hashCode, throws NullPointerException.
        return catCode.equals(category.catCode);

    }

    @Override
    public int hashCode() {
        return catCode.hashCode();
    }

    @Override
    public String toString() {
        return "Category{" +
                "catCode='" + catCode + '\'' +
                ", catName='" + catName + '\'' +
                '}';
    }
}
