/*
 * Represents one lactation period of an animal between a start and an end date, and derives milk
 * figures from the animal's milking records inside it. getOrdenyosAnimal filters those records,
 * sorts them oldest first and caches them, and the total, average, maximum and lactation id all
 * read that list. The setters don't clear the cache, so dates and number must be set before the
 * first read.
 */
package com.zenmeren.controlganadero.model.helpers;

import com.zenmeren.controlganadero.model.Animal;
import com.zenmeren.controlganadero.model.OrdenyoAnimal;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.concurrent.TimeUnit;

public class LactanciaHelperObject{

    /**
     * Lactation number; it stays 0 unless set. The value 1 widens the milking filter to records
     * before the start date.
     */
    private int mNumLactancia = 0;
    private Date mDate;
    private Date mEndDate;
    private Animal mAnimal;
    /**
     * Filtered, date-sorted milkings. It is reused only while non-empty, so a period with no
     * milkings is refiltered on every call.
     */
    private ArrayList<OrdenyoAnimal>  mCacheOrdenyos;

    public LactanciaHelperObject(Animal animal, Date date){
        mAnimal = animal;
        mDate = date;
    }

        /**
         * Reverses a copy of the oldest-first list so index 0 is the newest milking; the cached
         * order stays untouched.
         */
        public ArrayList<OrdenyoAnimal> getOrdenyosAnimalRecentFirst() {

            ArrayList<OrdenyoAnimal> ordenyoAnimalArrayList = new ArrayList<OrdenyoAnimal>(getOrdenyosAnimal());
            Collections.reverse(ordenyoAnimalArrayList);
            return ordenyoAnimalArrayList;
        }

        public ArrayList<OrdenyoAnimal> getOrdenyosAnimal() {

            // A cache hit returns the cached list itself, whereas the first call returns a
            // separate list holding the same records.
            if (mCacheOrdenyos != null && !mCacheOrdenyos.isEmpty()) {
                return mCacheOrdenyos;
            }

            ArrayList<OrdenyoAnimal> dayResumenOrdenyoAnimalArrayList = new ArrayList<OrdenyoAnimal>();
            ArrayList<OrdenyoAnimal> rep = mAnimal.retrieveOrdenyosAnimal();

            for (OrdenyoAnimal ordenyoAnimal : rep){

                // Number 1 also keeps every record before the start date, so with both dates set
                // it covers everything up to and including the end date; each check is skipped
                // when a date it needs is null.
                if (mNumLactancia == 1){

                    if (mDate != null && ordenyoAnimal.getFecha().compareTo(mDate) < 0){
                        dayResumenOrdenyoAnimalArrayList.add(ordenyoAnimal);
                    }

                    if (mDate != null && mEndDate != null && ordenyoAnimal.getFecha().compareTo(mDate) >= 0 && ordenyoAnimal.getFecha().compareTo(mEndDate) <= 0){
                        dayResumenOrdenyoAnimalArrayList.add(ordenyoAnimal);
                    }

                }else {
                    // Other numbers keep records from start to end date, both inclusive.
                    if (ordenyoAnimal.getFecha().compareTo(mDate) >= 0 && ordenyoAnimal.getFecha().compareTo(mEndDate) <= 0){
                        dayResumenOrdenyoAnimalArrayList.add(ordenyoAnimal);
                    }
                }
            }

            // Ascending by date, so the last element is the newest, which getLactanciaOid relies
            // on.
            Collections.sort(dayResumenOrdenyoAnimalArrayList, (lhs, rhs) -> lhs.getFecha().compareTo(rhs.getFecha()));
            mCacheOrdenyos = new ArrayList<OrdenyoAnimal>(dayResumenOrdenyoAnimalArrayList);


            return dayResumenOrdenyoAnimalArrayList;
        }

        /**
         * When the cache is filled, its last element is the newest milking. Otherwise the newest milking is
         * read, which also fills the cache. Returns Long.MIN_VALUE when there are no milkings.
         */
        public long getLactanciaOid(){

            if (mCacheOrdenyos != null && !mCacheOrdenyos.isEmpty()){
                return mCacheOrdenyos.get(mCacheOrdenyos.size() - 1).getLactanciaAnimalId();
            }

            ArrayList<OrdenyoAnimal> ordenyos = getOrdenyosAnimalRecentFirst();
            if (!ordenyos.isEmpty()) {
                return ordenyos.get(0).getLactanciaAnimalId();
            }else{
                return Long.MIN_VALUE;
            }
        }

        public float getTotalLeche(){
            float total = 0;
            for (OrdenyoAnimal ordenyoAnimal : getOrdenyosAnimal()){
                total += ordenyoAnimal.getLitrosTotal();
            }
            return total;
        }

    /**
     * Float division truncated to int, per milking record: 25.5 litres over 4 records gives 6.375,
     * returned as 6. With no records 0f/0 is NaN, and casting NaN to int yields 0.
     */
    public int getPromedioDiario(){
        return ((int)(getTotalLeche() / getOrdenyosAnimal().size()));
    }

    public float getMaximaProduccion(){
        // Starting at 0 makes the result 0 when there are no milkings or none has a positive
        // total.
        float max = 0;
        for (OrdenyoAnimal ordenyoAnimal : getOrdenyosAnimal()){
            if (ordenyoAnimal.getLitrosTotal() > max){
                max = ordenyoAnimal.getLitrosTotal();
            }
        }
        return max;
    }

        public long getNumDays(){
            if (mDate == null){
                return 0;
            }
            //Dates to compare
            Date CurrentDate = new Date();
            Date FinalDate = mDate;

                //in milliseconds
                long diff = CurrentDate.getTime() - FinalDate.getTime();

                // Any partial day is rounded up: 2.5 days gives 1 + 2 = 3, while exactly 2 days
                // gives 0 + 2 = 2. For a future start, diff is negative and toDays truncates
                // toward zero, so 2.5 days ahead gives 1 + (-2) = -1.
                long diffDays = diff % TimeUnit.DAYS.toMillis(1) != 0 ? 1 : 0;
                diffDays += TimeUnit.MILLISECONDS.toDays(diff);

                return diffDays;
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
        mEndDate = endDate;
    }

    public int getNumLactancia() {
        return mNumLactancia;
    }

    public void setNumLactancia(int numLactancia) {
        mNumLactancia = numLactancia;
    }
}
