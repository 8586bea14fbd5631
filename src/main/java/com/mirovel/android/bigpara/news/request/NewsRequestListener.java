package com.mirovel.android.bigpara.news.request;

import com.mirovel.android.bigpara.news.presenter.News;
import com.mirovel.android.core.utilities.request.RequestResult;

import java.util.List;

/**
 * Controller calbackleri.
 */
public interface NewsRequestListener {
    /**
     * Haberler başarılı şekilde geldiğinde cağrılır.
     * @param newsList haber listesi.
     */
    void onNewsLoaded(List<News> newsList);

    /**
     * Hata olduğunda çağrılır.
     * @param result isteğin sonucu.
     */
    void onError(RequestResult result);

    /**
     * İstek iptal edildeğinde çağrılır.
     */
    void onCancelled();

    /**
     * İstekten farklı bir kod döndüğünde çağrılır.
     * @param errorCode sunucu istek yapıldığında bu kodu döndü.
     * @param errorMessage sunucunun döndüğü açıklama.
     */
    void onErrorCode(String errorCode, String errorMessage);
}
