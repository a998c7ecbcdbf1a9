// Stand-in for emoji2-bundled's BundledEmojiCompatConfig (androidx.emoji2:emoji2-bundled), which is
// not served here, nor is any emoji font: its loader reports the missing font to EmojiCompat, so
// EmojiCompat ends in its failed load state and text is shown as it is.
package androidx.emoji2.bundled;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.emoji2.text.EmojiCompat;

public class BundledEmojiCompatConfig extends EmojiCompat.Config {

    public BundledEmojiCompatConfig(@NonNull Context context) {
        super(loaderCallback -> loaderCallback.onFailed(
                new IllegalStateException("No bundled emoji font in this build")));
    }
}
