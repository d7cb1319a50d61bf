package com.zenmeren.commons;

/**
 * Told by {@link BaseApplication} whether the application context (its {@link BaseApplication#init()})
 * loaded, and whether it was saved when the application went to the background.
 */
public interface IApplicationContextListener {
    void onApplicationContextLoadFinished();

    void onApplicationContextLoadError();

    void onApplicationContextSaveFinished();

    void onApplicationContextSaveError();
}
