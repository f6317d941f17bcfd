/*
 * Generates electrical load profiles for each input model, writes a per-city log of excluded
 * buildings, and shows the results as a map and a load duration chart. initGraphicsUI creates the
 * chart and the map and registers them. stream runs LoadProfileGenerator on each model with the
 * from, to and csvResolution fields. display then plots the model's load duration curve into the
 * chart that initGraphicsUI built, so initGraphicsUI has to run first. The setters change the date
 * range and CSV resolution used by later runs of stream.
 */
package de.brideza.simstadtworkflowsteps.energy;

import de.hft.stuttgart.simstadt2.datastructure.SimStadtBuilding;
import de.hft.stuttgart.simstadt2.datastructure.SimStadtBuildingPart;
import de.hft.stuttgart.simstadt2.datastructure.SimStadtModel;
import de.hft.stuttgart.simstadt2.datastructure.Zone;
import de.hft.stuttgart.simstadt2.datastructure.energy.EnergyItem;
import de.hft.stuttgart.simstadt2.datastructure.energy.LoadDurationCurve;
import de.hft.stuttgart.simstadt2.datastructure.energy.LoadProfile;
import de.hft.stuttgart.simstadt2.energy.loadprofile.LoadProfileGenerator;

import eu.simstadt.graphics.ColorGradient;
import eu.simstadt.graphics.WorkflowStepWithSimStadtGraphics;
import eu.simstadt.graphics.charts.Graphic;
import eu.simstadt.graphics.charts.GraphicLineChart;
import eu.simstadt.graphics.maps.Maps;
import eu.simstadt.graphics.maps.MapsSimStadtBuilding;

import java.io.IOException;
import java.io.PrintWriter;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.LocalDate;
import java.util.List;
import java.util.stream.Stream;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class LoadProfileGeneratorStep extends WorkflowStepWithSimStadtGraphics<SimStadtModel, SimStadtModel, Void> {
    private static final String ELECTRICAL_CONSUMPTION = "Electrical consumption";

    private static final Logger logger = LoggerFactory.getLogger(LoadProfileGeneratorStep.class);

    // default: complete current year
    private LocalDate from = LocalDate.of(LocalDate.now().getYear(), 1, 1);
    private LocalDate to = LocalDate.of(LocalDate.now().getYear(), 12, 31);
    private LoadProfileGenerator.LoadProfileCsvResolution csvResolution = LoadProfileGenerator.LoadProfileCsvResolution.HOURLY;

    /**
     * Created in initGraphicsUI and filled in display, so it is null until the graphics UI is
     * initialised.
     */
    private GraphicLineChart loadDurationCurve;

    @Override
    protected Stream<SimStadtModel> stream(Stream<SimStadtModel> inputs) throws Exception {
        return inputs.map(model -> {
            setProgress(-1f); // indeterminate progress

            // The generator is built fresh for each model, using the current date range and
            // resolution fields and the step's location.
            LoadProfileGenerator generator = new LoadProfileGenerator(from, to, csvResolution, getLocation());
            generator.executeFor(model);

            // The log is named after the city and placed in the step's location;
            // Files.newBufferedWriter with default options truncates an existing file of the same
            // name.
            final Path logFile = getLocation().resolve(model.getCityName() + ".log");
            try (final PrintWriter logWriter = new PrintWriter(Files.newBufferedWriter(logFile))) {
                model.printBuildingsExcludedFromProcessing(logWriter);
            } catch (IOException ex) {
                // A failed log write is only recorded; the model is still returned, so the
                // workflow continues.
                logger.error("Writing log failed!", ex);
            }

            setProgress(1f);

            return model;
        });
    }

    @Override
    protected void display(SimStadtModel model) {
        for (SimStadtBuilding building : model.getSimStadtBuildings()) {
            for (SimStadtBuildingPart part : building.getSimStadtBuildingParts()) {
                for (Zone zone : part.getZones()) {
                    graphics.getMapController().addBuilding(zone);
                }
            }
        }

        // If generation stored no curve on the model, this is null and the chart is left empty.
        LoadDurationCurve loadDurationCurveValues = (LoadDurationCurve) model.getAttribute(LoadDurationCurve.LOAD_DURATION_CURVE);
        if (loadDurationCurveValues != null) {
            for (int day = 0; day < loadDurationCurveValues.getDaysPerYear(); day++) {
                // One point per day is sampled at the day's first hour: day 0 plots index 0 at
                // x=1, and day 1 plots index 24 at x=25.
                int hourOfTheYear = day * 24;
                // load duration curve: one datapoint per day
                add(loadDurationCurve, hourOfTheYear + 1, loadDurationCurveValues.get(hourOfTheYear));
            }
            // final datapoint at very end of year.
            add(loadDurationCurve, loadDurationCurveValues.getHoursPerYear(), loadDurationCurveValues.get(loadDurationCurveValues.getHoursPerYear() - 1));
        }
    }

    @Override
    protected void initGraphicsUI() {
        super.initGraphicsUI();

        loadDurationCurve = new GraphicLineChart(
            1, this::getLocation,
            "Load duration curve",
            "Hours",
            ELECTRICAL_CONSUMPTION,
            "kW"
        );

        final MapsSimStadtBuilding loadProfileMap = new MapsSimStadtBuilding(ELECTRICAL_CONSUMPTION);
        loadProfileMap.setDescription("Electrical consumption in kWh/(m²·a)");
        loadProfileMap.getRaster().disable();
        loadProfileMap.getDensity().disable();
        // Fixes the colour scale to the range 0 to 200 kWh/(m²·a).
        loadProfileMap.initValues(loadProfileMap.getBuildingView(), 0, 200, ELECTRICAL_CONSUMPTION, "kWh/(m²·a)");

        // Value per zone: yearly electrical consumption per heated area
        loadProfileMap.setValueFunction(zone -> {
            LoadProfile loadProfile = (LoadProfile) zone.getAttribute(LoadProfile.LOAD_PROFILE);
            if (loadProfile == null) {
                // Zones that have no load profile yield NaN instead of a consumption value.
                return Double.NaN;
            }

            List<EnergyItem> loadProfileValues = loadProfile.getData();
            double yearlyElectricConsumption = loadProfileValues.stream().mapToDouble(EnergyItem::getkWh).sum();
            // Sums all kWh entries and divides by heated area, for example 3000 kWh over 100 m²
            // gives 30; a zero heated area gives an infinite or NaN result.
            return yearlyElectricConsumption / zone.getHeatedArea();
        });

        loadProfileMap.getBuildingView().setGradient(ColorGradient.ENERGIEAUSWEIS);

        // Registers the chart and the map with the controllers, which is what makes them visible
        // to display and the map view.
        graphics.getGraphicController().addGraphic(new Graphic[]{loadDurationCurve});
        graphics.getMapController().addGraphic(new Maps[]{loadProfileMap});
    }

    // region getters and setters

    public LocalDate getFrom() {
        return from;
    }

    public void setFrom(LocalDate from) {
        // The value is stored unchecked, so nothing here ensures that from is before to; it takes
        // effect the next time stream creates a generator.
        this.from = from;
    }

    public LocalDate getTo() {
        return to;
    }

    public void setTo(LocalDate to) {
        this.to = to;
    }

    public LoadProfileGenerator.LoadProfileCsvResolution getCsvResolution() {
        return csvResolution;
    }

    public void setCsvResolution(LoadProfileGenerator.LoadProfileCsvResolution csvResolution) {
        this.csvResolution = csvResolution;
    }

    // endregion
}
