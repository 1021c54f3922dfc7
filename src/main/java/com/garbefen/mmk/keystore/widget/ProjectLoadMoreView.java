package com.garbefen.mmk.keystore.widget;

/**
 * Footer row of the project and goods lists; only its end text differs from CustomLoadMoreView.
 */
public class ProjectLoadMoreView extends CustomLoadMoreView {

    @Override
    protected String getEndText() {
        return "— 已经到底了 —";
    }
}
