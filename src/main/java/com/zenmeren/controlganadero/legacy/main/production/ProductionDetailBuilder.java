/*
 * Builds the summary cards of the production screen, one static builder per card, each returning a
 * SimpleProductionItemView. Every builder sets a translated title on the calling thread and then
 * runs a background task. That task reads counts, litres or weights from the table classes and
 * adds them as label and value rows. When the rows are in, it posts back through the shared static
 * Handler to redraw the row list, and some cards also get a click listener there that opens
 * ProductionDetailTableActivity with a matching type. The only shared state is the static date
 * formatters and the Handler.
 */
package com.zenmeren.controlganadero.legacy.main.production;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Handler;

import com.zenmeren.commons.i18n.I18nUtils;
import com.zenmeren.controlganadero.R;
import com.zenmeren.controlganadero.legacy.main.production.views.SimpleProductionItemView;
import com.zenmeren.controlganadero.legacy.model.AnimalTable;
import com.zenmeren.controlganadero.legacy.model.CompraGanadoTable;
import com.zenmeren.controlganadero.legacy.model.EstadoReproductivo;
import com.zenmeren.controlganadero.legacy.model.FincaTable;
import com.zenmeren.controlganadero.legacy.model.OrdenyoAnimalTable;
import com.zenmeren.controlganadero.legacy.model.PesoAnimalTable;
import com.zenmeren.controlganadero.legacy.model.VentaGanadoTable;
import com.zenmeren.controlganadero.legacy.model.VentaLecheTable;
import com.zenmeren.controlganadero.legacy.utils.DateUtils;
import com.zenmeren.controlganadero.user.UserMeasures;
import com.zenmeren.controlganadero.wrapper.StatisticsDataProvider;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Holds no instance state; every builder is static, takes only a Context, and can be called many
 * times, each call producing an independent card with its own background task.
 */
public class ProductionDetailBuilder {

    /**
     * Pattern for the date shown in the labels of buildMilkToday: two-digit day, two-digit month
     * and four-digit year separated by slashes, formatted with the default locale.
     */
    private static final SimpleDateFormat SFD_DATE = new SimpleDateFormat("dd/MM/yyyy");
    private static final SimpleDateFormat SFD_MONTH = new SimpleDateFormat("MMMM");
    /**
     * Created without an explicit Looper, so it binds to the Looper of the thread that first
     * initializes this class; every builder posts its final refresh here so that the view is
     * touched on that thread rather than on the AsyncTask worker.
     */
    private static Handler mHandler = new Handler();

    /**
     * General herd card: total animals, carrying capacity, female and male totals, and counts per
     * reproductive state, plus the average calving interval in days.
     */
    public static SimpleProductionItemView buildGeneralAllAnimals(Context context) {
        final SimpleProductionItemView view = new SimpleProductionItemView(context);
        view.setTitle(I18nUtils.getTranslatedResource(R.string.TR_TOTAL_ANIMALES));
        // AsyncTask.execute runs the lambda on AsyncTask's serial executor, so the queries never
        // block the caller, and tasks started by several builders run one after another in the
        // order they were submitted.
        AsyncTask.execute(() -> {
            // Rows appear in the order addProperty is called; each count is inserted into the
            // translated units placeholder, so the translation decides how the number is worded.
            view.addProperty(I18nUtils.getTranslatedResource(R.string.TR_TOTAL_ANIMALES),
                    String.format(I18nUtils.getTranslatedResourceForFormat(R.string.TR_UNIDADES_PLACEHOLDER), AnimalTable.getCurrent().countFromCurrentFarm()));
            // The calculated capacity is printed with exactly three decimals using the default
            // locale, so a value of 1.23456 becomes 1.235 and the decimal mark follows the device
            // language.
            view.addProperty(I18nUtils.getTranslatedResource(R.string.TR_CAPACIDAD_CARGA),
                    String.format("%.3f", FincaTable.getSelectedFarm().getCapacidadCargaCalculated()));
            view.addProperty(I18nUtils.getTranslatedResource(R.string.TR_TOTAL_HEMBRAS),
                    String.format(I18nUtils.getTranslatedResourceForFormat(R.string.TR_UNIDADES_PLACEHOLDER), AnimalTable.getCurrent().countFemaleFromCurrentFarm()));
            view.addProperty(I18nUtils.getTranslatedResource(R.string.TR_EN_PRODUCCION),
                    String.format(I18nUtils.getTranslatedResourceForFormat(R.string.TR_UNIDADES_PLACEHOLDER), AnimalTable.getAllAnimalsFromCurrentFarmThatAreAbleToProduceMilk().size()));
            view.addProperty(I18nUtils.getTranslatedResource(R.string.TR_CARGADAS),
                    String.format(I18nUtils.getTranslatedResourceForFormat(R.string.TR_UNIDADES_PLACEHOLDER), AnimalTable.getCurrent().countReproductiveStateInCurrentFarm(EstadoReproductivo.CARGADA)));
            // One row covers two states at once, since the counting method combines VACIA and
            // VACIA_ORRA for the current farm.
            view.addProperty(I18nUtils.getTranslatedResource(R.string.TR_VACAS_ORRAS),
                    String.format(I18nUtils.getTranslatedResourceForFormat(R.string.TR_UNIDADES_PLACEHOLDER), AnimalTable.getCurrent().countReproductiveStateFromCurrentFarmVaciaAndVaciaOrra()));
            view.addProperty(I18nUtils.getTranslatedResource(R.string.TR_TOTAL_MACHOS),
                    String.format(I18nUtils.getTranslatedResourceForFormat(R.string.TR_UNIDADES_PLACEHOLDER), AnimalTable.getCurrent().countMaleInCurrentFarm()));
            view.addProperty(I18nUtils.getTranslatedResource(R.string.TR_TERNEROS),
                    String.format(I18nUtils.getTranslatedResourceForFormat(R.string.TR_UNIDADES_PLACEHOLDER), AnimalTable.getCurrent().countReproductiveStateInCurrentFarm(EstadoReproductivo.TERNERO)));
            view.addProperty(I18nUtils.getTranslatedResource(R.string.TR_NOVILLOS),
                    String.format(I18nUtils.getTranslatedResourceForFormat(R.string.TR_UNIDADES_PLACEHOLDER), AnimalTable.getCurrent().countReproductiveStateInCurrentFarm(EstadoReproductivo.NOVILLO)));
            // The average comes from StatisticsDataProvider rather than AnimalTable and is placed
            // into the days placeholder instead of the units one.
            view.addProperty(I18nUtils.getTranslatedResource(R.string.TR_AVERAGE_INTERVAL_CALVING),
                    String.format(I18nUtils.getTranslatedResourceForFormat(R.string.TR_DIAS_PLACEHOLDER), StatisticsDataProvider.getAverageCarvingInterval()));
            // Posted only after all ten rows are added, so the list is redrawn once with the full
            // set; this card gets no click listener.
            mHandler.post(view::updateListProperties);

        });
        // Returned at once, before the task has run, so the caller receives a card that shows only
        // its title until the posted refresh arrives.
        return view;
    }

    /**
     * Males card: total males followed by one count each for the male stages ternero, novillo,
     * toro and destetado, all from the current farm.
     */
    public static SimpleProductionItemView buildGeneralMales(Context context) {
        final SimpleProductionItemView view = new SimpleProductionItemView(context);
        view.setTitle(I18nUtils.getTranslatedResource(R.string.TR_MACHOS));
        AsyncTask.execute(() -> {
            view.addProperty(I18nUtils.getTranslatedResource(R.string.TR_TOTAL_MACHOS),
                    String.format(I18nUtils.getTranslatedResourceForFormat(R.string.TR_UNIDADES_PLACEHOLDER), AnimalTable.getCurrent().countMaleInCurrentFarm()));
            view.addProperty(I18nUtils.getTranslatedResource(R.string.TR_TERNEROS),
                    String.format(I18nUtils.getTranslatedResourceForFormat(R.string.TR_UNIDADES_PLACEHOLDER), AnimalTable.getCurrent().countReproductiveStateInCurrentFarm(EstadoReproductivo.TERNERO)));
            view.addProperty(I18nUtils.getTranslatedResource(R.string.TR_NOVILLOS),
                    String.format(I18nUtils.getTranslatedResourceForFormat(R.string.TR_UNIDADES_PLACEHOLDER), AnimalTable.getCurrent().countReproductiveStateInCurrentFarm(EstadoReproductivo.NOVILLO)));
            view.addProperty(I18nUtils.getTranslatedResource(R.string.TR_TOROS),
                    String.format(I18nUtils.getTranslatedResourceForFormat(R.string.TR_UNIDADES_PLACEHOLDER), AnimalTable.getCurrent().countReproductiveStateInCurrentFarm(EstadoReproductivo.TORO)));
            view.addProperty(I18nUtils.getTranslatedResource(R.string.TR_DESTETOS),
                    String.format(I18nUtils.getTranslatedResourceForFormat(R.string.TR_UNIDADES_PLACEHOLDER), AnimalTable.getCurrent().countReproductiveStateInCurrentFarm(EstadoReproductivo.DESTETADO)));
            // Single refresh after the five rows; no table view is attached to this card.
            mHandler.post(view::updateListProperties);

        });
        return view;
    }

    /**
     * Females card: total females, the female stages ternera and novilla, the combined empty
     * states, pregnant cows and the number of animals able to produce milk.
     */
    public static SimpleProductionItemView buildGeneralFemales(Context context) {
        final SimpleProductionItemView view = new SimpleProductionItemView(context);
        view.setTitle(I18nUtils.getTranslatedResource(R.string.TR_HEMBRAS));
        AsyncTask.execute(() -> {
            view.addProperty(I18nUtils.getTranslatedResource(R.string.TR_TOTAL_HEMBRAS),
                    String.format(I18nUtils.getTranslatedResourceForFormat(R.string.TR_UNIDADES_PLACEHOLDER), AnimalTable.getCurrent().countFemaleFromCurrentFarm()));
            view.addProperty(I18nUtils.getTranslatedResource(R.string.TR_TERNERAS),
                    String.format(I18nUtils.getTranslatedResourceForFormat(R.string.TR_UNIDADES_PLACEHOLDER), AnimalTable.getCurrent().countReproductiveStateInCurrentFarm(EstadoReproductivo.TERNERA)));
            view.addProperty(I18nUtils.getTranslatedResource(R.string.TR_NOVILLAS),
                    String.format(I18nUtils.getTranslatedResourceForFormat(R.string.TR_UNIDADES_PLACEHOLDER), AnimalTable.getCurrent().countReproductiveStateInCurrentFarm(EstadoReproductivo.NOVILLA)));
            view.addProperty(I18nUtils.getTranslatedResource(R.string.TR_VACAS_ORRAS),
                    String.format(I18nUtils.getTranslatedResourceForFormat(R.string.TR_UNIDADES_PLACEHOLDER), AnimalTable.getCurrent().countReproductiveStateFromCurrentFarmVaciaAndVaciaOrra()));
            view.addProperty(I18nUtils.getTranslatedResource(R.string.TR_CARGADAS),
                    String.format(I18nUtils.getTranslatedResourceForFormat(R.string.TR_UNIDADES_PLACEHOLDER), AnimalTable.getCurrent().countReproductiveStateInCurrentFarm(EstadoReproductivo.CARGADA)));
            // Same milk-producing count as the general card, taken as the size of the list of
            // qualifying animals from the current farm.
            view.addProperty(I18nUtils.getTranslatedResource(R.string.TR_EN_PRODUCCION),
                    String.format(I18nUtils.getTranslatedResourceForFormat(R.string.TR_UNIDADES_PLACEHOLDER), AnimalTable.getCurrent().getAllAnimalsFromCurrentFarmThatAreAbleToProduceMilk().size()));
            mHandler.post(view::updateListProperties);
        });

        return view;

    }

    /**
     * Today's milk card: total litres milked today, litres sold today, the number of milkings
     * today and an average per milking.
     */
    public static SimpleProductionItemView buildMilkToday(Context context) {
        final SimpleProductionItemView view = new SimpleProductionItemView(context);
        view.setTitle(I18nUtils.getTranslatedResource(R.string.TR_PRODUCCION_HOY));
        AsyncTask.execute(() -> {
            // Both values are read once and reused by the total, animal-count and average rows, so
            // the three rows agree with each other even if records change while the task runs.
            float litresOrdenyoThisDay = OrdenyoAnimalTable.getCurrent().countTodayLitresInCurrentFarm();
            int sumOfCountOrdenyoThisDay = OrdenyoAnimalTable.getCurrent().countTodayInCurrentFarm();

            // The label puts today's date, formatted with SFD_DATE, into the total placeholder;
            // the value is formatted in the user's chosen milk unit.
            view.addProperty(String.format(I18nUtils.getTranslatedResourceForFormat(R.string.TR_TOTAL_PLACEHOLDER), SFD_DATE.format(new Date())),
                    UserMeasures.getInstance().getMilk().format(litresOrdenyoThisDay));
            // Sales use VentaLecheTable rather than OrdenyoAnimalTable, and a new Date is taken
            // again for the label.
            view.addProperty(String.format(I18nUtils.getTranslatedResourceForFormat(R.string.TR_VENTAS_PLACEHOLDER), SFD_DATE.format(new Date())),
                    UserMeasures.getInstance().getMilk().format(VentaLecheTable.getCurrent().countTodayLitresInCurrentFarm()));
            view.addProperty(I18nUtils.getTranslatedResource(R.string.TR_EN_ORDENYO),
                    String.format(I18nUtils.getTranslatedResourceForFormat(R.string.TR_ANIMALES_PLACEHOLDER), sumOfCountOrdenyoThisDay));
            // The float division is cast to int, which truncates: 123.5 litres over 10 milkings
            // gives 12.35 and shows 12. With zero milkings, 0/0 is NaN and becomes 0, while a
            // positive total over zero is Infinity and becomes Integer.MAX_VALUE.
            view.addProperty(I18nUtils.getTranslatedResource(R.string.TR_PROMEDIO_DIARIO),
                    UserMeasures.getInstance().getMilk().format((int) (litresOrdenyoThisDay / sumOfCountOrdenyoThisDay)));
            mHandler.post(view::updateListProperties);

        });

        return view;
    }

    /**
     * Farm milking totals card: today, yesterday, last week, last fortnight and last month, all
     * from OrdenyoAnimalTable, with a link to the detailed table.
     */
    public static SimpleProductionItemView buildMilkFarm(Context context) {
        final SimpleProductionItemView view = new SimpleProductionItemView(context);
        view.setTitle(I18nUtils.getTranslatedResource(R.string.TR_PRODUCCION_DE_LA_FINCA));
        AsyncTask.execute(() -> {
            view.addProperty(String.format(I18nUtils.getTranslatedResourceForFormat(R.string.TR_TOTAL_PLACEHOLDER), I18nUtils.getTranslatedResource(R.string.TR_HOY)),
                    UserMeasures.getInstance().getMilk().format(OrdenyoAnimalTable.getCurrent().countTodayLitresInCurrentFarm()));
            view.addProperty(String.format(I18nUtils.getTranslatedResourceForFormat(R.string.TR_TOTAL_PLACEHOLDER), I18nUtils.getTranslatedResource(R.string.TR_AYER)),
                    UserMeasures.getInstance().getMilk().format(OrdenyoAnimalTable.getCurrent().countYesterdayLitresInCurrentFarm()));
            // The week label receives the first and last day of last week from DateUtils, in
            // whatever form DateUtils returns them.
            view.addProperty(String.format(I18nUtils.getTranslatedResourceForFormat(R.string.TR_SEMANA_X_AL_Y_PLACEHOLDER), DateUtils.getFirstDayOfLastWeek(), DateUtils.getLastDayOfLastWeek()),
                    UserMeasures.getInstance().getMilk().format(OrdenyoAnimalTable.getCurrent().countLastWeekLitresInCurrentFarm()));
            // Picks the first-fortnight or second-fortnight placeholder depending on which half of
            // the month the last fortnight fell in, then fills it with that fortnight's month for
            // display.
            view.addProperty(String.format(I18nUtils.getTranslatedResourceForFormat(DateUtils.isLastFortnightFirst() ? R.string.TR_PRIMERA_QUINCENA_PLACEHOLDER : R.string.TR_SEGUNDA_QUINCENA_PLACEHOLDER),
                    DateUtils.getMonthOfLastFortnightDisplay()), UserMeasures.getInstance().getMilk().format(OrdenyoAnimalTable.getCurrent().countLastFortnightInCurrentFarm()));
            // The label is the last-month text from DateUtils itself, with no translated
            // placeholder around it.
            view.addProperty(DateUtils.getLastMonth(),
                    UserMeasures.getInstance().getMilk().format(OrdenyoAnimalTable.getCurrent().countLastMonthLitresInCurrentFarm()));
            // Runs on the Handler's thread: the listener is set before the refresh so the card is
            // clickable as soon as its rows are drawn.
            mHandler.post(() -> {
                // The listener holds the Context passed to the builder and opens the table
                // activity of the farm production type each time the card's table control is
                // clicked.
                view.setShowTableOnClickListener(v -> ProductionDetailTableActivity.start(context, ProductionDetailTableActivity.Type.MILK_FARM_PRODUCTION));
                view.updateListProperties();
            });

        });

        return view;
    }

    /**
     * Milk sales card with the same five periods and labels as buildMilkFarm, but the values come
     * from VentaLecheTable and the link opens the farm sales table.
     */
    public static SimpleProductionItemView buildMilkSalesFarm(Context context) {
        final SimpleProductionItemView view = new SimpleProductionItemView(context);
        view.setTitle(I18nUtils.getTranslatedResource(R.string.TR_VENTAS_DE_LECHE_FINCA));
        AsyncTask.execute(() -> {
            view.addProperty(String.format(I18nUtils.getTranslatedResourceForFormat(R.string.TR_TOTAL_PLACEHOLDER), I18nUtils.getTranslatedResource(R.string.TR_HOY)),
                    UserMeasures.getInstance().getMilk().format(VentaLecheTable.getCurrent().countTodayLitresInCurrentFarm()));
            view.addProperty(String.format(I18nUtils.getTranslatedResourceForFormat(R.string.TR_TOTAL_PLACEHOLDER), I18nUtils.getTranslatedResource(R.string.TR_AYER)),
                    UserMeasures.getInstance().getMilk().format(VentaLecheTable.getCurrent().countYesterdayLitresInCurrentFarm()));
            // The week and month sale queries use the FromCurrentFarm names, while today,
            // yesterday and fortnight use the InCurrentFarm names.
            view.addProperty(String.format(I18nUtils.getTranslatedResourceForFormat(R.string.TR_SEMANA_X_AL_Y_PLACEHOLDER), DateUtils.getFirstDayOfLastWeek(), DateUtils.getLastDayOfLastWeek()),
                    UserMeasures.getInstance().getMilk().format(VentaLecheTable.getCurrent().countLastWeekLitresFromCurrentFarm()));
            view.addProperty(String.format(I18nUtils.getTranslatedResourceForFormat(DateUtils.isLastFortnightFirst() ? R.string.TR_PRIMERA_QUINCENA_PLACEHOLDER : R.string.TR_SEGUNDA_QUINCENA_PLACEHOLDER),
                    DateUtils.getMonthOfLastFortnightDisplay()), UserMeasures.getInstance().getMilk().format(VentaLecheTable.getCurrent().countLastFortnightInCurrentFarm()));
            view.addProperty(DateUtils.getLastMonth(),
                    UserMeasures.getInstance().getMilk().format(VentaLecheTable.getCurrent().countLastMonthLitresFromCurrentFarm()));
            mHandler.post(() -> {
                // The sales table type is passed so the detailed activity shows sales rather than
                // production.
                view.setShowTableOnClickListener(v -> ProductionDetailTableActivity.start(context, ProductionDetailTableActivity.Type.MILK_FARM_SALES));
                view.updateListProperties();
            });

        });

        return view;
    }

    /**
     * Calf consumption card: litres recorded as consumed by calves, read from VentaLecheTable for
     * the same five periods, linked to its own detail table.
     */
    public static SimpleProductionItemView buildMilkVealConsumption(Context context) {
        final SimpleProductionItemView view = new SimpleProductionItemView(context);
        view.setTitle(I18nUtils.getTranslatedResource(R.string.TR_CONSUMO_TERNERA));
        AsyncTask.execute(() -> {
            view.addProperty(String.format(I18nUtils.getTranslatedResourceForFormat(R.string.TR_TOTAL_PLACEHOLDER), I18nUtils.getTranslatedResource(R.string.TR_HOY)),
                    UserMeasures.getInstance().getMilk().format(VentaLecheTable.getCurrent().countTodayVealConsumptionInCurrentFarm()));
            view.addProperty(String.format(I18nUtils.getTranslatedResourceForFormat(R.string.TR_TOTAL_PLACEHOLDER), I18nUtils.getTranslatedResource(R.string.TR_AYER)),
                    UserMeasures.getInstance().getMilk().format(VentaLecheTable.getCurrent().countYesterdayVealConsumptionInCurrentFarm()));
            view.addProperty(String.format(I18nUtils.getTranslatedResourceForFormat(R.string.TR_SEMANA_X_AL_Y_PLACEHOLDER), DateUtils.getFirstDayOfLastWeek(), DateUtils.getLastDayOfLastWeek()),
                    UserMeasures.getInstance().getMilk().format(VentaLecheTable.getCurrent().countLastWeekVealConsumptionInCurrentFarm()));
            view.addProperty(String.format(I18nUtils.getTranslatedResourceForFormat(DateUtils.isLastFortnightFirst() ? R.string.TR_PRIMERA_QUINCENA_PLACEHOLDER : R.string.TR_SEGUNDA_QUINCENA_PLACEHOLDER),
                    DateUtils.getMonthOfLastFortnightDisplay()), UserMeasures.getInstance().getMilk().format(VentaLecheTable.getCurrent().countLastFortnightVealConsumptionInCurrentFarm()));
            view.addProperty(DateUtils.getLastMonth(),
                    UserMeasures.getInstance().getMilk().format(VentaLecheTable.getCurrent().countLastMonthVealConsumptionFromCurrentFarm()));
            mHandler.post(() -> {
                // The MILK_VEAL_CONSUMPTION type ties this card to the calf consumption table.
                view.setShowTableOnClickListener(v -> ProductionDetailTableActivity.start(context, ProductionDetailTableActivity.Type.MILK_VEAL_CONSUMPTION));
                view.updateListProperties();
            });

        });
        return view;
    }

    /**
     * Household consumption card with the same five periods, read from VentaLecheTable.
     */
    public static SimpleProductionItemView buildMilkHouseConsumption(Context context) {
        final SimpleProductionItemView view = new SimpleProductionItemView(context);
        view.setTitle(I18nUtils.getTranslatedResource(R.string.TR_CONSUMO_CASA));
        AsyncTask.execute(() -> {
            view.addProperty(String.format(I18nUtils.getTranslatedResourceForFormat(R.string.TR_TOTAL_PLACEHOLDER), I18nUtils.getTranslatedResource(R.string.TR_HOY)),
                    UserMeasures.getInstance().getMilk().format(VentaLecheTable.getCurrent().countTodayHouseConsumptionFromCurrentFarm()));
            view.addProperty(String.format(I18nUtils.getTranslatedResourceForFormat(R.string.TR_TOTAL_PLACEHOLDER), I18nUtils.getTranslatedResource(R.string.TR_AYER)),
                    UserMeasures.getInstance().getMilk().format(VentaLecheTable.getCurrent().countYesterdayHouseConsumptionFromCurrentFarm()));
            view.addProperty(String.format(I18nUtils.getTranslatedResourceForFormat(R.string.TR_SEMANA_X_AL_Y_PLACEHOLDER), DateUtils.getFirstDayOfLastWeek(), DateUtils.getLastDayOfLastWeek()),
                    UserMeasures.getInstance().getMilk().format(VentaLecheTable.getCurrent().countLastWeekHouseConsumptionFromCurrentFarm()));
            view.addProperty(String.format(I18nUtils.getTranslatedResourceForFormat(DateUtils.isLastFortnightFirst() ? R.string.TR_PRIMERA_QUINCENA_PLACEHOLDER : R.string.TR_SEGUNDA_QUINCENA_PLACEHOLDER),
                    DateUtils.getMonthOfLastFortnightDisplay()), UserMeasures.getInstance().getMilk().format(VentaLecheTable.getCurrent().countLastFortnightHouseConsumptionFromCurrentFarm()));
            view.addProperty(DateUtils.getLastMonth(),
                    UserMeasures.getInstance().getMilk().format(VentaLecheTable.getCurrent().countLastMonthHouseConsumptionFromCurrentFarm()));
            // Only the refresh is posted; unlike the other milk cards, this one opens no detail
            // table.
            mHandler.post(view::updateListProperties);

        });

        return view;
    }

    /**
     * Male stage card for the meat section: calves, weaned, steers and bulls, linked to the male
     * meat table.
     */
    public static SimpleProductionItemView buildMeatMale(Context context) {
        final SimpleProductionItemView view = new SimpleProductionItemView(context);
        view.setTitle(I18nUtils.getTranslatedResource(R.string.TR_MACHOS_POR_ETAPA));
        AsyncTask.execute(() -> {
            // Uses the three-argument count with false and true, unlike the one-argument form of
            // the general cards, so these figures can differ from the Males card.
            view.addProperty(I18nUtils.getTranslatedResource(R.string.TR_TERNEROS),
                    String.format(I18nUtils.getTranslatedResourceForFormat(R.string.TR_UNIDADES_PLACEHOLDER), AnimalTable.getCurrent().countReproductiveStateInCurrentFarm(EstadoReproductivo.TERNERO, false, true)));
            view.addProperty(I18nUtils.getTranslatedResource(R.string.TR_DESTETOS),
                    String.format(I18nUtils.getTranslatedResourceForFormat(R.string.TR_UNIDADES_PLACEHOLDER), AnimalTable.getCurrent().countReproductiveStateInCurrentFarm(EstadoReproductivo.DESTETADO, false, true)));
            view.addProperty(I18nUtils.getTranslatedResource(R.string.TR_NOVILLOS),
                    String.format(I18nUtils.getTranslatedResourceForFormat(R.string.TR_UNIDADES_PLACEHOLDER), AnimalTable.getCurrent().countReproductiveStateInCurrentFarm(EstadoReproductivo.NOVILLO, false, true)));
            view.addProperty(I18nUtils.getTranslatedResource(R.string.TR_TOROS),
                    String.format(I18nUtils.getTranslatedResourceForFormat(R.string.TR_UNIDADES_PLACEHOLDER), AnimalTable.getCurrent().countReproductiveStateInCurrentFarm(EstadoReproductivo.TORO, false, true)));
            mHandler.post(() -> {
                view.setShowTableOnClickListener(v -> ProductionDetailTableActivity.start(context, ProductionDetailTableActivity.Type.MEAT_MALE));
                view.updateListProperties();
            });

        });
        return view;
    }


    /**
     * Female stage card for the meat section: calves, weaned, heifers and adult cows, linked to
     * the female meat table.
     */
    public static SimpleProductionItemView buildMeatFemale(Context context) {
        final SimpleProductionItemView view = new SimpleProductionItemView(context);
        view.setTitle(I18nUtils.getTranslatedResource(R.string.TR_HEMBRAS_POR_ETAPA));
        AsyncTask.execute(() -> {
            view.addProperty(I18nUtils.getTranslatedResource(R.string.TR_TERNERAS),
                    String.format(I18nUtils.getTranslatedResourceForFormat(R.string.TR_UNIDADES_PLACEHOLDER), AnimalTable.getCurrent().countReproductiveStateInCurrentFarm(EstadoReproductivo.TERNERA, false, true)));
            view.addProperty(I18nUtils.getTranslatedResource(R.string.TR_DESTETOS),
                    String.format(I18nUtils.getTranslatedResourceForFormat(R.string.TR_UNIDADES_PLACEHOLDER), AnimalTable.getCurrent().countReproductiveStateInCurrentFarm(EstadoReproductivo.DESTETADA,false, true)));
            view.addProperty(I18nUtils.getTranslatedResource(R.string.TR_NOVILLAS),
                    String.format(I18nUtils.getTranslatedResourceForFormat(R.string.TR_UNIDADES_PLACEHOLDER), AnimalTable.getCurrent().countReproductiveStateInCurrentFarm(EstadoReproductivo.NOVILLA, false, true)));
            // Adult cows are the sum of the VACIA and VACIA_ORRA counts under the same flags, for
            // example 12 plus 3 shows 15.
            view.addProperty(I18nUtils.getTranslatedResource(R.string.TR_VACAS_ADULTAS),
                    String.format(I18nUtils.getTranslatedResourceForFormat(R.string.TR_UNIDADES_PLACEHOLDER), AnimalTable.getCurrent().countReproductiveStateInCurrentFarm(EstadoReproductivo.VACIA, false, true) + AnimalTable.getCurrent().countReproductiveStateInCurrentFarm(EstadoReproductivo.VACIA_ORRA, false, true)));
            mHandler.post(() -> {
                view.setShowTableOnClickListener(v -> ProductionDetailTableActivity.start(context, ProductionDetailTableActivity.Type.MEAT_FEMALE));
                view.updateListProperties();
            });

        });
        return view;
    }


    /**
     * Average daily weight gain per stage from PesoAnimalTable, each value formatted in the user's
     * weight unit; this card has no detail table.
     */
    public static SimpleProductionItemView buildMeatWonDailyAvg(Context context) {
        final SimpleProductionItemView view = new SimpleProductionItemView(context);
        view.setTitle(I18nUtils.getTranslatedResource(R.string.TR_PROMEDIO_GANACIA_DIARIA));
        AsyncTask.execute(() -> {
            view.addProperty(I18nUtils.getTranslatedResource(R.string.TR_TERNEROS),
                    UserMeasures.getInstance().getWeight().format(PesoAnimalTable.getCurrent().getAvgGainDaily(EstadoReproductivo.TERNERO)));
            view.addProperty(I18nUtils.getTranslatedResource(R.string.TR_TERNERAS),
                    UserMeasures.getInstance().getWeight().format(PesoAnimalTable.getCurrent().getAvgGainDaily(EstadoReproductivo.TERNERA)));
            view.addProperty(I18nUtils.getTranslatedResource(R.string.TR_DESTETOS),
                    UserMeasures.getInstance().getWeight().format((PesoAnimalTable.getCurrent().getAvgGainDaily(EstadoReproductivo.DESTETADO) + PesoAnimalTable.getCurrent().getAvgGainDaily(EstadoReproductivo.DESTETADA)) / 2.0));
            view.addProperty(I18nUtils.getTranslatedResource(R.string.TR_NOVILLOS),
                    UserMeasures.getInstance().getWeight().format(PesoAnimalTable.getCurrent().getAvgGainDaily(EstadoReproductivo.NOVILLO)));
            view.addProperty(I18nUtils.getTranslatedResource(R.string.TR_NOVILLAS),
                    UserMeasures.getInstance().getWeight().format(PesoAnimalTable.getCurrent().getAvgGainDaily(EstadoReproductivo.NOVILLA)));
            view.addProperty(I18nUtils.getTranslatedResource(R.string.TR_TOROS),
                    UserMeasures.getInstance().getWeight().format(PesoAnimalTable.getCurrent().getAvgGainDaily(EstadoReproductivo.TORO)));
            // Adult cows combine the two empty states in the same way, by halving the sum of their
            // two averages.
            view.addProperty(I18nUtils.getTranslatedResource(R.string.TR_VACAS_ADULTAS),
                    UserMeasures.getInstance().getWeight().format((PesoAnimalTable.getCurrent().getAvgGainDaily(EstadoReproductivo.VACIA) + PesoAnimalTable.getCurrent().getAvgGainDaily(EstadoReproductivo.VACIA_ORRA)) / 2.0));
            mHandler.post(view::updateListProperties);

        });
        return view;
    }

    /**
     * Cattle purchase card: total male purchases first, then purchases broken down by male stage,
     * linked to the purchase table.
     */
    public static SimpleProductionItemView buildMeatBuy(Context context) {
        final SimpleProductionItemView view = new SimpleProductionItemView(context);
        view.setTitle(I18nUtils.getTranslatedResource(R.string.TR_COMPRA_GANADO));
        AsyncTask.execute(() -> {
            // The first row uses countMale with no state, while the rows below pass one state
            // each.
            view.addProperty(I18nUtils.getTranslatedResource(R.string.TR_COMPRA_GANADO),
                    String.format(I18nUtils.getTranslatedResourceForFormat(R.string.TR_UNIDADES_PLACEHOLDER), CompraGanadoTable.getCurrent().countMale()));
            view.addProperty(I18nUtils.getTranslatedResource(R.string.TR_TERNEROS),
                    String.format(I18nUtils.getTranslatedResourceForFormat(R.string.TR_UNIDADES_PLACEHOLDER), CompraGanadoTable.getCurrent().countMale(EstadoReproductivo.TERNERO)));
            view.addProperty(I18nUtils.getTranslatedResource(R.string.TR_DESTETOS),
                    String.format(I18nUtils.getTranslatedResourceForFormat(R.string.TR_UNIDADES_PLACEHOLDER), CompraGanadoTable.getCurrent().countMale(EstadoReproductivo.DESTETADO)));
            view.addProperty(I18nUtils.getTranslatedResource(R.string.TR_NOVILLOS),
                    String.format(I18nUtils.getTranslatedResourceForFormat(R.string.TR_UNIDADES_PLACEHOLDER), CompraGanadoTable.getCurrent().countMale(EstadoReproductivo.NOVILLO)));
            view.addProperty(I18nUtils.getTranslatedResource(R.string.TR_TOROS),
                    String.format(I18nUtils.getTranslatedResourceForFormat(R.string.TR_UNIDADES_PLACEHOLDER), CompraGanadoTable.getCurrent().countMale(EstadoReproductivo.TORO)));
            mHandler.post(() -> {
                view.setShowTableOnClickListener(v -> ProductionDetailTableActivity.start(context, ProductionDetailTableActivity.Type.MEAT_BUY));
                view.updateListProperties();
            });

        });
        return view;

    }

    /**
     * Cattle sales card, built like buildMeatBuy but reading VentaGanadoTable and linking to the
     * sales table.
     */
    public static SimpleProductionItemView buildMeatSold(Context context) {
        final SimpleProductionItemView view = new SimpleProductionItemView(context);
        view.setTitle(I18nUtils.getTranslatedResource(R.string.TR_VENTA_GANADO));
        AsyncTask.execute(() -> {
            // The total comes from countMale with no state, and the stage rows use the one-state
            // overload for each male stage.
            view.addProperty(I18nUtils.getTranslatedResource(R.string.TR_VENTA_GANADO),
                    String.format(I18nUtils.getTranslatedResourceForFormat(R.string.TR_UNIDADES_PLACEHOLDER), VentaGanadoTable.getCurrent().countMale()));
            view.addProperty(I18nUtils.getTranslatedResource(R.string.TR_TERNEROS),
                    String.format(I18nUtils.getTranslatedResourceForFormat(R.string.TR_UNIDADES_PLACEHOLDER), VentaGanadoTable.getCurrent().countMale(EstadoReproductivo.TERNERO)));
            view.addProperty(I18nUtils.getTranslatedResource(R.string.TR_DESTETOS),
                    String.format(I18nUtils.getTranslatedResourceForFormat(R.string.TR_UNIDADES_PLACEHOLDER), VentaGanadoTable.getCurrent().countMale(EstadoReproductivo.DESTETADO)));
            view.addProperty(I18nUtils.getTranslatedResource(R.string.TR_NOVILLOS),
                    String.format(I18nUtils.getTranslatedResourceForFormat(R.string.TR_UNIDADES_PLACEHOLDER), VentaGanadoTable.getCurrent().countMale(EstadoReproductivo.NOVILLO)));
            view.addProperty(I18nUtils.getTranslatedResource(R.string.TR_TOROS),
                    String.format(I18nUtils.getTranslatedResourceForFormat(R.string.TR_UNIDADES_PLACEHOLDER), VentaGanadoTable.getCurrent().countMale(EstadoReproductivo.TORO)));
            mHandler.post(() -> {
                // Attached on the Handler's thread together with the final refresh, as in the
                // other linked cards.
                view.setShowTableOnClickListener(v -> ProductionDetailTableActivity.start(context, ProductionDetailTableActivity.Type.MEAT_SALES));
                view.updateListProperties();
            });

        });
        return view;

    }


}
