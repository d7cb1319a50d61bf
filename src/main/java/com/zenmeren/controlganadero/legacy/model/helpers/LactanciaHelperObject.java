/*
 * Represents one lactation period of an animal, from mDate to mEndDate, and derives milking
 * statistics from the animal's milking records in that span. getOrdenyosAnimal filters those
 * records, sorts them oldest first and caches them, and the total, average, maximum and
 * recent-first methods all read through it. Set the dates and lactation number before the first
 * call, because a non-empty cache is not rebuilt when they change later.
 */
package com.zenmeren.controlganadero.legacy.model.helpers;

import com.zenmeren.controlganadero.legacy.model.Animal;
import com.zenmeren.controlganadero.legacy.model.OrdenyoAnimal;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.concurrent.TimeUnit;

public class LactanciaHelperObject {


    private Animal mAnimal;
    private Date mDate;
    private Date mEndDate;
    private int mNumLactancia = 0;

    /**
     * An empty list counts as not cached, so a period with no matching milkings is filtered again
     * on every call.
     */
    private ArrayList<OrdenyoAnimal> mCacheOrdenyos;

    public LactanciaHelperObject(Animal animal, Date date) {
        mAnimal = animal;
        mDate = date;
    }

    public ArrayList<OrdenyoAnimal> getOrdenyosAnimalRecentFirst() {
        ArrayList<OrdenyoAnimal> ordenyos = getOrdenyosAnimal();
        Collections.reverse(ordenyos);
        return ordenyos;
    }

    public ArrayList<OrdenyoAnimal> getOrdenyosAnimal() {

        if (mCacheOrdenyos == null || mCacheOrdenyos.isEmpty()) {

            ArrayList<OrdenyoAnimal> allOrdenyos = mAnimal.retrieveOrdenyosAnimal();
            ArrayList<OrdenyoAnimal> ordenyos = new ArrayList<>();
            for (OrdenyoAnimal ordenyoAnimal : allOrdenyos) {
                // Period number 1 also takes every milking dated before its start, so records
                // older than the first start date are still counted somewhere.
                if (mNumLactancia == 1) {
                    if (mDate != null && ordenyoAnimal.getFecha().compareTo(mDate) < 0)
                        ordenyos.add(ordenyoAnimal);
                    // Both bounds are inclusive, and each end date is the next period's start, so
                    // a milking stamped at exactly that instant lands in both periods.
                    if (mDate != null && mEndDate != null && ordenyoAnimal.getFecha().compareTo(mDate) >= 0 && ordenyoAnimal.getFecha().compareTo(mEndDate) <= 0)
                        ordenyos.add(ordenyoAnimal);
                } else {
                    if (ordenyoAnimal.getFecha().compareTo(mDate) >= 0 && ordenyoAnimal.getFecha().compareTo(mEndDate) <= 0)
                        ordenyos.add(ordenyoAnimal);
                }
            }

            Collections.sort(ordenyos, (o1, o2) -> o1.getFecha().compareTo(o2.getFecha()));

            mCacheOrdenyos = new ArrayList<>(ordenyos);

            return ordenyos;

        } else {
            // Return a copy so callers reordering the list don't alter the cache
            return new ArrayList<>(mCacheOrdenyos);
        }

    }

    public long getLactanciaOid() {
        // Both branches read the newest milking: index 0 of the recent-first list, or the last
        // element of the oldest-first cache. Long.MIN_VALUE means the period has none.
        if (mCacheOrdenyos == null || mCacheOrdenyos.isEmpty()) {
            ArrayList<OrdenyoAnimal> ordenyos = getOrdenyosAnimalRecentFirst();
            if (!ordenyos.isEmpty())
                return ordenyos.get(0).getLactanciaAnimalId();
        } else {
            return mCacheOrdenyos.get(mCacheOrdenyos.size() - 1).getLactanciaAnimalId();
        }

        return Long.MIN_VALUE;
    }

    public float getTotalLeche() {

        float total = 0;

        ArrayList<OrdenyoAnimal> ordenyos = getOrdenyosAnimal();

        for (OrdenyoAnimal ordenyoAnimal : ordenyos) {
            total = total + ordenyoAnimal.getLitrosTotal();
        }

        return total;
    }

    public int getPromedioDiario() {
        float totalLeche = getTotalLeche();
        ArrayList<OrdenyoAnimal> ordenyos = getOrdenyosAnimal();

        // Divides by the number of records, not days: 25.5 litres over 2 records gives 12.75,
        // truncated to 12. With no records, 0f/0 is NaN, which the int cast turns into 0.
        return (int) (totalLeche / ordenyos.size());
    }

    public float getMaximaProduccion() {
        float maxima = 0.0f;

        ArrayList<OrdenyoAnimal> ordenyos = getOrdenyosAnimal();
        for (OrdenyoAnimal ordenyoAnimal : ordenyos) {
            float litros = ordenyoAnimal.getLitrosTotal();
            if (litros > maxima) {
                maxima = litros;
            }
        }

        return maxima;
    }

    public long getNumDays() {
        if (mDate == null) {
            return 0;
        }
        // Counts from the start date to now, ignoring mEndDate, and rounds a partial day up: 36
        // hours gives 1 + 1 = 2, while exactly 48 hours gives 2.
        long millis = System.currentTimeMillis() - mDate.getTime();
        boolean extraDay = millis % TimeUnit.DAYS.toMillis(1) != 0;
        int addAtEnd = 0;
        if (extraDay) {
            addAtEnd = 1;
        }
        return TimeUnit.MILLISECONDS.toDays(millis) + addAtEnd;
    }

    public Date getDate() {
        return mDate;
    }

    public void setDate(Date date) {
        mDate = date;
    }

    public Date getEndDate() {
        return mEndDate;
    }

    public void setEndDate(Date endDate) {
        this.mEndDate = endDate;
    }

    public int getNumLactancia() {
        return mNumLactancia;
    }

    public void setNumLactancia(int numLactancia) {
        this.mNumLactancia = numLactancia;
    }
}
