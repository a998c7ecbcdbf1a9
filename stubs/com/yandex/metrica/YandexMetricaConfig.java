// Stand-in for AppMetrica's YandexMetricaConfig (com.yandex.metrica), an analytics SDK that is not
// served here: it only holds the API key it was built with.
package com.yandex.metrica;

import androidx.annotation.NonNull;

public final class YandexMetricaConfig {

    @NonNull public final String apiKey;

    private YandexMetricaConfig(@NonNull String apiKey) {
        this.apiKey = apiKey;
    }

    @NonNull
    public static Builder newConfigBuilder(@NonNull String apiKey) {
        return new Builder(apiKey);
    }

    public static final class Builder {

        private final String apiKey;

        private Builder(@NonNull String apiKey) {
            this.apiKey = apiKey;
        }

        @NonNull
        public YandexMetricaConfig build() {
            return new YandexMetricaConfig(apiKey);
        }
    }
}
