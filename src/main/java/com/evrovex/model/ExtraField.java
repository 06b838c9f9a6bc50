/*
 * Pairs a field title with a hint text. Both are plain strings set through the constructor or
 * setters, with no annotations, checks or defaults, so an unset value stays null.
 */
package com.evrovex.model;

public class ExtraField {

    private String fieldTitle;
    private String fieldHint;

    public ExtraField() {
    }

    public ExtraField(String fieldTitle, String fieldHint) {
        this.fieldTitle = fieldTitle;
        this.fieldHint = fieldHint;
    }

    public String getFieldTitle() {
        return fieldTitle;
    }

    public void setFieldTitle(String fieldTitle) {
        this.fieldTitle = fieldTitle;
    }

    public String getFieldHint() {
        return fieldHint;
    }

    public void setFieldHint(String fieldHint) {
        this.fieldHint = fieldHint;
    }
}
