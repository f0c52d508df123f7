/* Stand-in for the Umeng social SDK (com.umeng.socialize), which Maven Central does not serve: a web page to share; the stand-in sends nothing. */
package com.umeng.socialize.media;

public class UMWeb {
    public UMWeb(String url) {
    }

    public void setTitle(String title) {
    }

    public void setDescription(String description) {
    }

    public void setThumb(UMImage thumb) {
    }
}
