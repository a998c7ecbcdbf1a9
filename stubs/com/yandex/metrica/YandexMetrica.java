// Stand-in for AppMetrica's YandexMetrica (com.yandex.metrica), an analytics SDK that is not served
// here and whose servers can't be reached: it accepts the calls and does nothing.
package com.yandex.metrica;

import android.app.Application;
import android.content.Context;

import androidx.annotation.NonNull;

public final class YandexMetrica {

    private YandexMetrica() {
    }

    /**
     * Does nothing, unlike AppMetrica, which starts its SDK.
     */
    public static void activate(@NonNull Context context, @NonNull YandexMetricaConfig config) {
    }

    public static void enableActivityAutoTracking(@NonNull Application application) {
    }
}
