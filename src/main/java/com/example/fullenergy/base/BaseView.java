package com.example.fullenergy.base;

/**
 * What every presenter may ask of its screen; each contract's view extends it.
 */
public interface BaseView {
    void showMessage(String msg);

    /**
     * Lets a presenter open a screen without holding an Activity.
     */
    void openTActivity(Class<?> cls);
}
