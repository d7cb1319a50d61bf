package com.zenmeren.commons;

/** Outcome of an update of the application's data (a synchronisation with the web service). */
public interface IApplicationUpdaterListener {
    void infoUpdated();

    /** @param errors what went wrong, or null. */
    void infoUpdatedWithErrors(String errors);

    void errorUpdatingInfo();

    void authErrorUpdatingInfo();
}
