/*
 * isSelected is the only field with a setter; any value other than 1 leaves the type unchosen.
 */
package com.example.fullenergy.bean;

/**
 * Feedback type; isSelected 1 marks the chosen one.
 */
public class SuggestionBean {
    private String id;
    private String name;
    private int isSelected;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getIsSelected() {
        return isSelected;
    }

    public void setIsSelected(int isSelected) {
        this.isSelected = isSelected;
    }
}
