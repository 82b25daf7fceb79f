package com.ixravel.base;

/**
 * What every presenter's view has: the presenter hands itself over and start() sets the view up.
 */
public interface BaseView {
    void setPresenter(Object presenter);

    void setupViews();

    void setupTranslations();

    void setupFonts();
}
