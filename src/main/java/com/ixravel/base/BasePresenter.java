package com.ixravel.base;

public interface BasePresenter {
    /** Sets the view up: views, translations, fonts. */
    void start();
}
