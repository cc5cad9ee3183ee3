package com.baibei.basic;

import java.util.List;

/**
 * A view showing a paged list. onLoadData always gets every item loaded so far.
 */
public interface IPageView<T> {

    void onLoadData(List<T> data);

    void onEmptyData(String message);

    void onNoMoreData();

    void onLoginExpired();

    void onRetry();
}
