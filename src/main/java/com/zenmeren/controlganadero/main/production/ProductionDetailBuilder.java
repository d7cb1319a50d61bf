/*
 * Builds the summary cards of the production screen, one static factory per card, each returning a
 * SimpleProductionItemView right away and filling it later. Every builder sets the card title on
 * the calling thread, then runs its table queries inside AsyncTask.execute and adds one labelled
 * row per figure with addProperty. When all rows are added, it posts updateListProperties, and for
 * some cards a tap listener, to the shared mHandler, so the rows show only after the background
 * queries finish. Labels come from I18nUtils resources, with placeholders filled by String.format,
 * and milk amounts go through GenericUtils.formatStringMilk.
 */
package com.zenmeren.controlganadero.main.production;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Handler;
import android.util.Log;

import com.zenmeren.commons.i18n.I18nUtils;
import com.zenmeren.controlganadero.R;
import com.zenmeren.controlganadero.main.production.views.SimpleProductionItemView;
import com.zenmeren.controlganadero.model.AnimalTable;
import com.zenmeren.controlganadero.model.CompraGanadoTable;
import com.zenmeren.controlganadero.model.EstadoReproductivo;
import com.zenmeren.controlganadero.model.Finca;
import com.zenmeren.controlganadero.model.FincaTable;
import com.zenmeren.controlganadero.model.OrdenyoAnimalTable;
import com.zenmeren.controlganadero.model.PesoAnimalTable;
import com.zenmeren.controlganadero.model.VentaGanadoTable;
import com.zenmeren.controlganadero.model.VentaLecheTable;
import com.zenmeren.controlganadero.utils.DateUtils;
import com.zenmeren.controlganadero.utils.GenericUtils;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Stateless apart from its static fields, so callers use it only through the static builders and
 * never need an instance; the builders do not depend on one another, so any subset can be called
 * in any order.
 */
public class ProductionDetailBuilder {

    /**
     * Farm read by buildMilkToday on the calling thread; only that builder assigns it here, so it
     * holds whatever farm was selected the last time that card was built.
     */
    public static Finca currentFinca;
    /**
     * Name of the selected farm's milk measure, taken in buildMilkToday from the same farm as
     * currentFinca and refreshed only when that builder runs.
     */
    public static String medida;
    /**
     * Day/month/year pattern with two-digit day and month and four-digit year; used to stamp
     * today's date into the total and sales labels of the today card.
     */
    private static final SimpleDateFormat SFD_DATE = new SimpleDateFormat("dd/MM/yyyy");
    /**
     * Pattern for the full month name in the default locale.
     */
    private static final SimpleDateFormat SFD_MONTH = new SimpleDateFormat("MMMM");
    /**
     * Created with the no-argument constructor when the class is initialized, so it posts to the
     * Looper of the thread that first touches this class; that thread must have a Looper or the
     * constructor throws. The builders post their view refreshes here so the UI update runs on
     * that thread rather than on the AsyncTask worker.
     */
    private static Handler mHandler = new Handler();

    /**
     *  Resumen general todos los animales
     */
    public static SimpleProductionItemView buildGeneralAllAnimals(final Context context) {
        // The view is built and titled synchronously so the caller can add it to the layout at
        // once; its rows arrive later from the background task.
        final SimpleProductionItemView view = new SimpleProductionItemView(context);
        view.setTitle(I18nUtils.getTranslatedResource(R.string.TR_TOTAL_ANIMALES));
        // AsyncTask.execute runs the counts off the calling thread, because each row issues its
        // own table query and the nine queries would otherwise block the caller.
        AsyncTask.execute(() -> {
            // Each count is formatted into the units placeholder resource, so a count of 12 is
            // shown through that template rather than as a bare number.
            view.addProperty(I18nUtils.getTranslatedResource(R.string.TR_TOTAL_ANIMALES), String.format(I18nUtils.getTranslatedResourceForFormat(R.string.TR_UNIDADES_PLACEHOLDER), AnimalTable.getCurrent().countFromCurrentFarm()));
            // Load capacity is printed with exactly three decimals using the default locale, so a
            // calculated 1.23456 appears as 1.235 with the locale's decimal separator.
            view.addProperty(I18nUtils.getTranslatedResource(R.string.TR_CAPACIDAD_CARGA), String.format("%.3f", FincaTable.getSelectedFarm().getCapacidadCargaCalculated()));
            view.addProperty(I18nUtils.getTranslatedResource(R.string.TR_TOTAL_HEMBRAS), String.format(I18nUtils.getTranslatedResourceForFormat(R.string.TR_UNIDADES_PLACEHOLDER), AnimalTable.getCurrent().countFemaleFromCurrentFarm()));
            view.addProperty(I18nUtils.getTranslatedResource(R.string.TR_EN_PRODUCCION), String.format(I18nUtils.getTranslatedResourceForFormat(R.string.TR_UNIDADES_PLACEHOLDER), AnimalTable.getAllAnimalsFromCurrentFarmThatAreAbleToProduceMilk().size()));
            view.addProperty(I18nUtils.getTranslatedResource(R.string.TR_CARGADAS), String.format(I18nUtils.getTranslatedResourceForFormat(R.string.TR_UNIDADES_PLACEHOLDER), AnimalTable.getCurrent().countReproductiveStateInCurrentFarm(EstadoReproductivo.CARGADA)));
            // Empty and empty-dry cows are counted together by one table method, so this row is a
            // single combined figure.
            view.addProperty(I18nUtils.getTranslatedResource(R.string.TR_VACAS_ORRAS), String.format(I18nUtils.getTranslatedResourceForFormat(R.string.TR_UNIDADES_PLACEHOLDER), AnimalTable.getCurrent().countReproductiveStateFromCurrentFarmVaciaAndVaciaOrra()));
            view.addProperty(I18nUtils.getTranslatedResource(R.string.TR_TOTAL_MACHOS), String.format(I18nUtils.getTranslatedResourceForFormat(R.string.TR_UNIDADES_PLACEHOLDER), AnimalTable.getCurrent().countMaleInCurrentFarm()));
            view.addProperty(I18nUtils.getTranslatedResource(R.string.TR_TERNEROS), String.format(I18nUtils.getTranslatedResourceForFormat(R.string.TR_UNIDADES_PLACEHOLDER), AnimalTable.getCurrent().countReproductiveStateInCurrentFarm(EstadoReproductivo.TERNERO)));
            view.addProperty(I18nUtils.getTranslatedResource(R.string.TR_NOVILLOS), String.format(I18nUtils.getTranslatedResourceForFormat(R.string.TR_UNIDADES_PLACEHOLDER), AnimalTable.getCurrent().countReproductiveStateInCurrentFarm(EstadoReproductivo.NOVILLO)));
            // Posted only after every addProperty call above, so the single refresh on the handler
            // thread sees the full list of rows.
            mHandler.post(view::updateListProperties);
        });
        return view;
    }

    /**
     * Resumen general de machos
     */
    public static SimpleProductionItemView buildGeneralMales(final Context context) {
        // Same load-then-refresh pattern as the all-animals card, restricted to male counts by
        // reproductive stage.
        final SimpleProductionItemView view = new SimpleProductionItemView(context);
        view.setTitle(I18nUtils.getTranslatedResource(R.string.TR_MACHOS));
        AsyncTask.execute(() -> {
            view.addProperty(I18nUtils.getTranslatedResource(R.string.TR_TOTAL_MACHOS), String.format(I18nUtils.getTranslatedResourceForFormat(R.string.TR_UNIDADES_PLACEHOLDER), AnimalTable.getCurrent().countMaleInCurrentFarm()));
            view.addProperty(I18nUtils.getTranslatedResource(R.string.TR_TERNEROS), String.format(I18nUtils.getTranslatedResourceForFormat(R.string.TR_UNIDADES_PLACEHOLDER), AnimalTable.getCurrent().countReproductiveStateInCurrentFarm(EstadoReproductivo.TERNERO)));
            view.addProperty(I18nUtils.getTranslatedResource(R.string.TR_NOVILLOS), String.format(I18nUtils.getTranslatedResourceForFormat(R.string.TR_UNIDADES_PLACEHOLDER), AnimalTable.getCurrent().countReproductiveStateInCurrentFarm(EstadoReproductivo.NOVILLO)));
            // Each stage row uses the one-argument stage count, the same overload the all-animals
            // card uses for calves and steers, so those two rows match between the cards.
            view.addProperty(I18nUtils.getTranslatedResource(R.string.TR_TOROS), String.format(I18nUtils.getTranslatedResourceForFormat(R.string.TR_UNIDADES_PLACEHOLDER), AnimalTable.getCurrent().countReproductiveStateInCurrentFarm(EstadoReproductivo.TORO)));
            view.addProperty(I18nUtils.getTranslatedResource(R.string.TR_DESTETOS), String.format(I18nUtils.getTranslatedResourceForFormat(R.string.TR_UNIDADES_PLACEHOLDER), AnimalTable.getCurrent().countReproductiveStateInCurrentFarm(EstadoReproductivo.DESTETADO)));
            mHandler.post(view::updateListProperties);
        });
        return view;
    }

    /**
     * Resumen general de hembras
     */
    public static SimpleProductionItemView buildGeneralFemales(final Context context) {
        // Female counterpart of the males card; rows are added in the order they appear on screen.
        final SimpleProductionItemView view = new SimpleProductionItemView(context);
        view.setTitle(I18nUtils.getTranslatedResource(R.string.TR_HEMBRAS));
        AsyncTask.execute(() -> {
            view.addProperty(I18nUtils.getTranslatedResource(R.string.TR_TOTAL_HEMBRAS), String.format(I18nUtils.getTranslatedResourceForFormat(R.string.TR_UNIDADES_PLACEHOLDER), AnimalTable.getCurrent().countFemaleFromCurrentFarm()));
            view.addProperty(I18nUtils.getTranslatedResource(R.string.TR_TERNERAS), String.format(I18nUtils.getTranslatedResourceForFormat(R.string.TR_UNIDADES_PLACEHOLDER), AnimalTable.getCurrent().countReproductiveStateInCurrentFarm(EstadoReproductivo.TERNERA)));
            view.addProperty(I18nUtils.getTranslatedResource(R.string.TR_NOVILLAS), String.format(I18nUtils.getTranslatedResourceForFormat(R.string.TR_UNIDADES_PLACEHOLDER), AnimalTable.getCurrent().countReproductiveStateInCurrentFarm(EstadoReproductivo.NOVILLA)));
            view.addProperty(I18nUtils.getTranslatedResource(R.string.TR_VACAS_ORRAS), String.format(I18nUtils.getTranslatedResourceForFormat(R.string.TR_UNIDADES_PLACEHOLDER), AnimalTable.getCurrent().countReproductiveStateFromCurrentFarmVaciaAndVaciaOrra()));
            view.addProperty(I18nUtils.getTranslatedResource(R.string.TR_CARGADAS), String.format(I18nUtils.getTranslatedResourceForFormat(R.string.TR_UNIDADES_PLACEHOLDER), AnimalTable.getCurrent().countReproductiveStateInCurrentFarm(EstadoReproductivo.CARGADA)));
            // Cows able to produce milk are fetched as a list and only its size is shown, so the
            // whole list is loaded just to count it.
            view.addProperty(I18nUtils.getTranslatedResource(R.string.TR_EN_PRODUCCION), String.format(I18nUtils.getTranslatedResourceForFormat(R.string.TR_UNIDADES_PLACEHOLDER), AnimalTable.getCurrent().getAllAnimalsFromCurrentFarmThatAreAbleToProduceMilk().size()));
            mHandler.post(view::updateListProperties);
        });
        return view;
    }
///leche
    /**
     * Producción del día de hoy.
     */
    public static SimpleProductionItemView buildMilkToday(final Context context) {
        // Reads the selected farm on the calling thread before any background work, so a missing
        // farm fails here synchronously rather than inside the task.
        currentFinca = FincaTable.getSelectedFarm();
        medida = currentFinca.getMedidaLeche().getNombre();
        final SimpleProductionItemView view = new SimpleProductionItemView(context);
        view.setTitle(I18nUtils.getTranslatedResource(R.string.TR_PRODUCCION_HOY));
        AsyncTask.execute(() -> {
            // Today's litres and number of milked animals are read once and reused for both the
            // total row and the average, so both rows come from the same reading.
            double litros = OrdenyoAnimalTable.getCurrent().countTodayLitresInCurrentFarm();
            int animales = OrdenyoAnimalTable.getCurrent().countTodayInCurrentFarm();
            // The total label embeds today's date formatted with SFD_DATE, taken when the row is
            // built on the background thread.
            view.addProperty(String.format(I18nUtils.getTranslatedResourceForFormat(R.string.TR_TOTAL_PLACEHOLDER), SFD_DATE.format(new Date())), GenericUtils.formatStringMilk(litros));
            // Sales come from the milk sales table, not the milking table, so this row can differ
            // from the produced total above.
            view.addProperty(String.format(I18nUtils.getTranslatedResourceForFormat(R.string.TR_VENTAS_PLACEHOLDER), SFD_DATE.format(new Date())), GenericUtils.formatStringMilk(VentaLecheTable.getCurrent().countTodayLitresInCurrentFarm()));
            view.addProperty(I18nUtils.getTranslatedResource(R.string.TR_EN_ORDENYO),String.format(I18nUtils.getTranslatedResourceForFormat(R.string.TR_ANIMALES_PLACEHOLDER), animales));
            // No milked animals today means an average of zero
            double promedio = animales > 0 ? (float) litros / animales : 0;
            // The average is narrowed to float before GenericUtils.formatDecimal, whose result
            // replaces the raw value shown in the next row.
            promedio= GenericUtils.formatDecimal((float) promedio);
            view.addProperty(I18nUtils.getTranslatedResource(R.string.TR_PROMEDIO_DIARIO),GenericUtils.formatStringMilk(promedio));
            // Refresh is posted after all four rows, including the derived average, are in the
            // view.
            mHandler.post(view::updateListProperties);
        });
        return view;
    }

    /**
     * Producción histórica de leche para la finca
     */
    public static SimpleProductionItemView buildMilkFarm(final Context context) {
        // Historical production card: one row each for today, yesterday, last week, last fortnight
        // and last month, all from the milking table.
        final SimpleProductionItemView view = new SimpleProductionItemView(context);
        view.setTitle(I18nUtils.getTranslatedResource(R.string.TR_PRODUCCION_DE_LA_FINCA));
        AsyncTask.execute(() -> {
            view.addProperty(String.format(I18nUtils.getTranslatedResourceForFormat(R.string.TR_TOTAL_PLACEHOLDER), I18nUtils.getTranslatedResource(R.string.TR_HOY)), GenericUtils.formatStringMilk(OrdenyoAnimalTable.getCurrent().countTodayLitresInCurrentFarm()));
            view.addProperty(String.format(I18nUtils.getTranslatedResourceForFormat(R.string.TR_TOTAL_PLACEHOLDER), I18nUtils.getTranslatedResource(R.string.TR_AYER)), GenericUtils.formatStringMilk(OrdenyoAnimalTable.getCurrent().countYesterdayLitresInCurrentFarm()));
            // The week label is filled with the first and last day of the previous week as
            // returned by DateUtils.
            view.addProperty(String.format(I18nUtils.getTranslatedResourceForFormat(R.string.TR_SEMANA_X_AL_Y_PLACEHOLDER), DateUtils.getFirstDayOfLastWeek(), DateUtils.getLastDayOfLastWeek()), GenericUtils.formatStringMilk(OrdenyoAnimalTable.getCurrent().countLastWeekLitresInCurrentFarm()));
            // The template is chosen by DateUtils.isLastFortnightFirst: the first-fortnight
            // placeholder when it returns true, otherwise the second-fortnight one, then filled
            // with the month of that fortnight.
            view.addProperty(String.format(DateUtils.isLastFortnightFirst() ? I18nUtils.getTranslatedResourceForFormat(R.string.TR_PRIMERA_QUINCENA_PLACEHOLDER) : I18nUtils.getTranslatedResourceForFormat(R.string.TR_SEGUNDA_QUINCENA_PLACEHOLDER), DateUtils.getMonthOfLastFortnight()), GenericUtils.formatStringMilk(OrdenyoAnimalTable.getCurrent().countLastFortnightInCurrentFarm()));
            // The last month's name from DateUtils is used directly as the label, with no
            // template.
            view.addProperty(DateUtils.getLastMonth(), GenericUtils.formatStringMilk(OrdenyoAnimalTable.getCurrent().countLastMonthLitresInCurrentFarm()));
            // The tap listener is attached in the same posted runnable as the refresh, so the card
            // becomes clickable only once its rows have loaded.
            mHandler.post(() -> {
                // Tapping opens the detail table for farm milk production; the lambda keeps the
                // Context passed to the builder for that call.
                view.setShowTableOnClickListener(view1 -> ProductionDetailTableActivity.start(context, ProductionDetailTableActivity.Type.MILK_FARM_PRODUCTION));
                view.updateListProperties();
            });
        });
        return view;
    }

    /**
     * Ventas histórica de leche para la finca
     */
    public static SimpleProductionItemView buildMilkSalesFarm(final Context context) {
        // Same five periods as the production card, but every figure comes from the milk sales
        // table.
        final SimpleProductionItemView view = new SimpleProductionItemView(context);
        view.setTitle(I18nUtils.getTranslatedResource(R.string.TR_VENTAS_DE_LECHE_FINCA));
        AsyncTask.execute(() -> {
            view.addProperty(String.format(I18nUtils.getTranslatedResourceForFormat(R.string.TR_TOTAL_PLACEHOLDER), I18nUtils.getTranslatedResource(R.string.TR_HOY)), GenericUtils.formatStringMilk(VentaLecheTable.getCurrent().countTodayLitresInCurrentFarm()));
            view.addProperty(String.format(I18nUtils.getTranslatedResourceForFormat(R.string.TR_TOTAL_PLACEHOLDER), I18nUtils.getTranslatedResource(R.string.TR_AYER)), GenericUtils.formatStringMilk(VentaLecheTable.getCurrent().countYesterdayLitresInCurrentFarm()));
            view.addProperty(String.format(I18nUtils.getTranslatedResourceForFormat(R.string.TR_SEMANA_X_AL_Y_PLACEHOLDER), DateUtils.getFirstDayOfLastWeek(), DateUtils.getLastDayOfLastWeek()), GenericUtils.formatStringMilk(VentaLecheTable.getCurrent().countLastWeekLitresFromCurrentFarm()));
            view.addProperty(String.format(DateUtils.isLastFortnightFirst() ? I18nUtils.getTranslatedResourceForFormat(R.string.TR_PRIMERA_QUINCENA_PLACEHOLDER) : I18nUtils.getTranslatedResourceForFormat(R.string.TR_SEGUNDA_QUINCENA_PLACEHOLDER), DateUtils.getMonthOfLastFortnight()), GenericUtils.formatStringMilk(VentaLecheTable.getCurrent().countLastFortnightInCurrentFarm()));
            view.addProperty(DateUtils.getLastMonth(), GenericUtils.formatStringMilk(VentaLecheTable.getCurrent().countLastMonthLitresFromCurrentFarm()));
            // Runs the last-month sales query a second time only to write its raw value to the
            // debug log under the TRACE tag.
            Log.d("TRACE----", ""+VentaLecheTable.getCurrent().countLastMonthLitresFromCurrentFarm());
            mHandler.post(() -> {
                // Opens the detail table in its farm milk sales mode.
                view.setShowTableOnClickListener(view1 -> ProductionDetailTableActivity.start(context, ProductionDetailTableActivity.Type.MILK_FARM_SALES));
                view.updateListProperties();
            });
        });
        return view;
    }

    /**
     * Consumo histórico de leche ternera para la finca
     */
    public static SimpleProductionItemView buildMilkVealConsumption(final Context context) {
        // Same five periods, reading calf milk consumption totals from the milk sales table.
        final SimpleProductionItemView view = new SimpleProductionItemView(context);
        view.setTitle(I18nUtils.getTranslatedResource(R.string.TR_CONSUMO_TERNERA));
        AsyncTask.execute(() -> {
            view.addProperty(String.format(I18nUtils.getTranslatedResourceForFormat(R.string.TR_TOTAL_PLACEHOLDER), I18nUtils.getTranslatedResource(R.string.TR_HOY)), GenericUtils.formatStringMilk(VentaLecheTable.getCurrent().countTodayVealConsumptionInCurrentFarm()));
            view.addProperty(String.format(I18nUtils.getTranslatedResourceForFormat(R.string.TR_TOTAL_PLACEHOLDER), I18nUtils.getTranslatedResource(R.string.TR_AYER)), GenericUtils.formatStringMilk(VentaLecheTable.getCurrent().countYesterdayVealConsumptionInCurrentFarm()));
            view.addProperty(String.format(I18nUtils.getTranslatedResourceForFormat(R.string.TR_SEMANA_X_AL_Y_PLACEHOLDER), DateUtils.getFirstDayOfLastWeek(), DateUtils.getLastDayOfLastWeek()), GenericUtils.formatStringMilk(VentaLecheTable.getCurrent().countLastWeekVealConsumptionInCurrentFarm()));
            view.addProperty(String.format(DateUtils.isLastFortnightFirst() ? I18nUtils.getTranslatedResourceForFormat(R.string.TR_PRIMERA_QUINCENA_PLACEHOLDER) : I18nUtils.getTranslatedResourceForFormat(R.string.TR_SEGUNDA_QUINCENA_PLACEHOLDER), DateUtils.getMonthOfLastFortnight()), GenericUtils.formatStringMilk(VentaLecheTable.getCurrent().countLastFortnightVealConsumptionInCurrentFarm()));
            view.addProperty(DateUtils.getLastMonth(), GenericUtils.formatStringMilk(VentaLecheTable.getCurrent().countLastMonthVealConsumptionFromCurrentFarm()));
            mHandler.post(() -> {
                // Opens the detail table in its calf consumption mode.
                view.setShowTableOnClickListener(view1 -> ProductionDetailTableActivity.start(context, ProductionDetailTableActivity.Type.MILK_VEAL_CONSUMPTION));
                view.updateListProperties();
            });
        });
        return view;
    }

    /**
     * Consumo histórico de leche de casa para la finca
     */
    public static SimpleProductionItemView buildMilkHouseConsumption(final Context context) {
        // Same five periods for house consumption; unlike the other milk history cards it posts
        // only the refresh, so no tap listener is set and the card opens no table.
        final SimpleProductionItemView view = new SimpleProductionItemView(context);
        view.setTitle(I18nUtils.getTranslatedResource(R.string.TR_CONSUMO_CASA));
        AsyncTask.execute(() -> {
            view.addProperty(String.format(I18nUtils.getTranslatedResourceForFormat(R.string.TR_TOTAL_PLACEHOLDER), I18nUtils.getTranslatedResource(R.string.TR_HOY)), GenericUtils.formatStringMilk(VentaLecheTable.getCurrent().countTodayHouseConsumptionFromCurrentFarm()));
            view.addProperty(String.format(I18nUtils.getTranslatedResourceForFormat(R.string.TR_TOTAL_PLACEHOLDER), I18nUtils.getTranslatedResource(R.string.TR_AYER)), GenericUtils.formatStringMilk(VentaLecheTable.getCurrent().countYesterdayHouseConsumptionFromCurrentFarm()));
            view.addProperty(String.format(I18nUtils.getTranslatedResourceForFormat(R.string.TR_SEMANA_X_AL_Y_PLACEHOLDER), DateUtils.getFirstDayOfLastWeek(), DateUtils.getLastDayOfLastWeek()), GenericUtils.formatStringMilk(VentaLecheTable.getCurrent().countLastWeekHouseConsumptionFromCurrentFarm()));
            view.addProperty(String.format(DateUtils.isLastFortnightFirst() ? I18nUtils.getTranslatedResourceForFormat(R.string.TR_PRIMERA_QUINCENA_PLACEHOLDER) : I18nUtils.getTranslatedResourceForFormat(R.string.TR_SEGUNDA_QUINCENA_PLACEHOLDER), DateUtils.getMonthOfLastFortnight()), GenericUtils.formatStringMilk(VentaLecheTable.getCurrent().countLastFortnightHouseConsumptionFromCurrentFarm()));
            view.addProperty(DateUtils.getLastMonth(), GenericUtils.formatStringMilk(VentaLecheTable.getCurrent().countLastMonthHouseConsumptionFromCurrentFarm()));
            mHandler.post(view::updateListProperties);
        });
        return view;
    }
///machos

    public static SimpleProductionItemView buildMeatMale(final Context context) {
        // Male head counts by stage, using the three-argument stage count with false and true as
        // extra arguments, so these figures may differ from the one-argument counts on the general
        // males card.
        final SimpleProductionItemView view = new SimpleProductionItemView(context);
        view.setTitle(I18nUtils.getTranslatedResource(R.string.TR_MACHOS_POR_ETAPA));
        AsyncTask.execute(() -> {
            view.addProperty(I18nUtils.getTranslatedResource(R.string.TR_TERNEROS), String.format(I18nUtils.getTranslatedResourceForFormat(R.string.TR_UNIDADES_PLACEHOLDER), AnimalTable.getCurrent().countReproductiveStateInCurrentFarm(EstadoReproductivo.TERNERO, false, true)));
            view.addProperty(I18nUtils.getTranslatedResource(R.string.TR_DESTETOS), String.format(I18nUtils.getTranslatedResourceForFormat(R.string.TR_UNIDADES_PLACEHOLDER), AnimalTable.getCurrent().countReproductiveStateInCurrentFarm(EstadoReproductivo.DESTETADO, false, true)));
            view.addProperty(I18nUtils.getTranslatedResource(R.string.TR_NOVILLOS), String.format(I18nUtils.getTranslatedResourceForFormat(R.string.TR_UNIDADES_PLACEHOLDER), AnimalTable.getCurrent().countReproductiveStateInCurrentFarm(EstadoReproductivo.NOVILLO, false, true)));
            view.addProperty(I18nUtils.getTranslatedResource(R.string.TR_TOROS), String.format(I18nUtils.getTranslatedResourceForFormat(R.string.TR_UNIDADES_PLACEHOLDER), AnimalTable.getCurrent().countReproductiveStateInCurrentFarm(EstadoReproductivo.TORO, false, true)));
            // The listener is set together with the refresh so it opens the male meat table only
            // after the counts are shown.
            mHandler.post(() -> {
                view.setShowTableOnClickListener(view1 -> ProductionDetailTableActivity.start(context, ProductionDetailTableActivity.Type.MEAT_MALE));
                view.updateListProperties();
            });
        });
        return view;
    }

    public static SimpleProductionItemView buildMeatWonDailyAvg(final Context context) {
        // Average daily weight gain per male stage, read from the animal weight table and shown
        // through the three-decimal kilos placeholder.
        final SimpleProductionItemView view = new SimpleProductionItemView(context);
        view.setTitle(I18nUtils.getTranslatedResource(R.string.TR_PROMEDIO_GANACIA_DIARIA));
        AsyncTask.execute(() -> {
            // Each stage triggers its own average query, four in total, all on the background
            // thread before the single refresh.
            view.addProperty(I18nUtils.getTranslatedResource(R.string.TR_TERNEROS), String.format(I18nUtils.getTranslatedResourceForFormat(R.string.TR_KILOS_3_DECIMALS_PLACEHOLDER), PesoAnimalTable.getCurrent().getAvgGainDaily(EstadoReproductivo.TERNERO)));
            view.addProperty(I18nUtils.getTranslatedResource(R.string.TR_DESTETOS), String.format(I18nUtils.getTranslatedResourceForFormat(R.string.TR_KILOS_3_DECIMALS_PLACEHOLDER), PesoAnimalTable.getCurrent().getAvgGainDaily(EstadoReproductivo.DESTETADO)));
            view.addProperty(I18nUtils.getTranslatedResource(R.string.TR_NOVILLOS), String.format(I18nUtils.getTranslatedResourceForFormat(R.string.TR_KILOS_3_DECIMALS_PLACEHOLDER), PesoAnimalTable.getCurrent().getAvgGainDaily(EstadoReproductivo.NOVILLO)));
            view.addProperty(I18nUtils.getTranslatedResource(R.string.TR_TOROS), String.format(I18nUtils.getTranslatedResourceForFormat(R.string.TR_KILOS_3_DECIMALS_PLACEHOLDER), PesoAnimalTable.getCurrent().getAvgGainDaily(EstadoReproductivo.TORO)));
            mHandler.post(view::updateListProperties);
        });
        return view;
    }

    public static SimpleProductionItemView buildMeatBuy(final Context context) {
        // Purchase card: the first row is the male count with no stage filter, followed by one row
        // per stage from the stage overload of the same table.
        final SimpleProductionItemView view = new SimpleProductionItemView(context);
        view.setTitle(I18nUtils.getTranslatedResource(R.string.TR_COMPRA_GANADO));
        AsyncTask.execute(() -> {
            // The stage rows below cover only calves, weaned, steers and bulls, so they need not
            // add up to this unfiltered count if other stages exist.
            view.addProperty(I18nUtils.getTranslatedResource(R.string.TR_COMPRA_GANADO), String.format(I18nUtils.getTranslatedResourceForFormat(R.string.TR_UNIDADES_PLACEHOLDER), CompraGanadoTable.getCurrent().countMale()));
            view.addProperty(I18nUtils.getTranslatedResource(R.string.TR_TERNEROS), String.format(I18nUtils.getTranslatedResourceForFormat(R.string.TR_UNIDADES_PLACEHOLDER), CompraGanadoTable.getCurrent().countMale(EstadoReproductivo.TERNERO)));
            view.addProperty(I18nUtils.getTranslatedResource(R.string.TR_DESTETOS), String.format(I18nUtils.getTranslatedResourceForFormat(R.string.TR_UNIDADES_PLACEHOLDER), CompraGanadoTable.getCurrent().countMale(EstadoReproductivo.DESTETADO)));
            view.addProperty(I18nUtils.getTranslatedResource(R.string.TR_NOVILLOS), String.format(I18nUtils.getTranslatedResourceForFormat(R.string.TR_UNIDADES_PLACEHOLDER), CompraGanadoTable.getCurrent().countMale(EstadoReproductivo.NOVILLO)));
            view.addProperty(I18nUtils.getTranslatedResource(R.string.TR_TOROS), String.format(I18nUtils.getTranslatedResourceForFormat(R.string.TR_UNIDADES_PLACEHOLDER), CompraGanadoTable.getCurrent().countMale(EstadoReproductivo.TORO)));
            mHandler.post(() -> {
                // Opens the detail table in its livestock purchase mode once the rows are shown.
                view.setShowTableOnClickListener(view1 -> ProductionDetailTableActivity.start(context, ProductionDetailTableActivity.Type.MEAT_BUY));
                view.updateListProperties();
            });
        });
        return view;
    }

    public static SimpleProductionItemView buildMeatSold(final Context context) {
        // Sales counterpart of the purchase card, with the same row layout built from the
        // livestock sales table.
        final SimpleProductionItemView view = new SimpleProductionItemView(context);
        view.setTitle(I18nUtils.getTranslatedResource(R.string.TR_VENTA_GANADO));
        AsyncTask.execute(() -> {
            view.addProperty(I18nUtils.getTranslatedResource(R.string.TR_VENTA_GANADO), String.format(I18nUtils.getTranslatedResourceForFormat(R.string.TR_UNIDADES_PLACEHOLDER), VentaGanadoTable.getCurrent().countMale()));
            view.addProperty(I18nUtils.getTranslatedResource(R.string.TR_TERNEROS), String.format(I18nUtils.getTranslatedResourceForFormat(R.string.TR_UNIDADES_PLACEHOLDER), VentaGanadoTable.getCurrent().countMale(EstadoReproductivo.TERNERO)));
            view.addProperty(I18nUtils.getTranslatedResource(R.string.TR_DESTETOS), String.format(I18nUtils.getTranslatedResourceForFormat(R.string.TR_UNIDADES_PLACEHOLDER), VentaGanadoTable.getCurrent().countMale(EstadoReproductivo.DESTETADO)));
            view.addProperty(I18nUtils.getTranslatedResource(R.string.TR_NOVILLOS), String.format(I18nUtils.getTranslatedResourceForFormat(R.string.TR_UNIDADES_PLACEHOLDER), VentaGanadoTable.getCurrent().countMale(EstadoReproductivo.NOVILLO)));
            view.addProperty(I18nUtils.getTranslatedResource(R.string.TR_TOROS), String.format(I18nUtils.getTranslatedResourceForFormat(R.string.TR_UNIDADES_PLACEHOLDER), VentaGanadoTable.getCurrent().countMale(EstadoReproductivo.TORO)));
            mHandler.post(() -> {
                // Opens the detail table in its livestock sales mode; like every builder here the
                // view is returned before the task finishes.
                view.setShowTableOnClickListener(view1 -> ProductionDetailTableActivity.start(context, ProductionDetailTableActivity.Type.MEAT_SALES));
                view.updateListProperties();
            });
        });
        return view;
    }

}
