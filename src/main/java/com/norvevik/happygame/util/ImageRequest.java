/*
 * Wraps a Glide request builder so callers can set a priority with plain int constants and then
 * load into an ImageView. priority swaps in the builder that Glide returns and returns this for
 * chaining, so into comes last.
 */
package com.norvevik.happygame.util;

import android.widget.ImageView;

import com.bumptech.glide.GenericRequestBuilder;
import com.bumptech.glide.Priority;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class ImageRequest {

    /**
     * Constants 0 to 3 map one-to-one onto Glide's LOW, NORMAL, HIGH and IMMEDIATE in priority().
     */
    public static final int PRIORITY_LOW = 0;
    public static final int PRIORITY_NORMAL = 1;
    public static final int PRIORITY_HIGH = 2;
    public static final int PRIORITY_IMMEDIATE = 3;

    /**
     * Source-only marker on the priority parameter; it lists no allowed values, so the compiler
     * does not restrict the argument.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface PriorityDef {}

    private GenericRequestBuilder requestBuilder;

    public ImageRequest(GenericRequestBuilder requestBuilder) {
        this.requestBuilder = requestBuilder;
    }

    public ImageRequest priority(@PriorityDef int priority) {
        Priority picassoPriority = null;
        // An int outside 0 to 3 matches no case, and null is passed on to the builder.
        switch (priority) {
            case PRIORITY_LOW:
                picassoPriority = Priority.LOW;
                break;
            case PRIORITY_NORMAL:
                picassoPriority = Priority.NORMAL;
                break;
            case PRIORITY_HIGH:
                picassoPriority = Priority.HIGH;
                break;
            case PRIORITY_IMMEDIATE:
                picassoPriority = Priority.IMMEDIATE;
                break;
        }

        requestBuilder = requestBuilder.priority(picassoPriority);
        return this;
    }

    public void into(ImageView imageView) {
        requestBuilder.into(imageView);
    }
}
