package com.norvevik.happygame.ui.sample;

import java.util.ArrayList;
import java.util.List;

/**
 * The sample list's presenter: its items are kept here (the sample loads none).
 */
public class SamplePresenterImpl extends SamplePresenter {
    private final List<String> data = new ArrayList<>();

    @Override
    List<String> getData() {
        return data;
    }
}
