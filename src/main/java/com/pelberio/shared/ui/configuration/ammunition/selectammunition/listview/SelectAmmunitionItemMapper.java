/*
 * Static helpers turn repository results into SelectAmmunitionListItem rows for the three picker
 * steps. Manufacturer and caliber rows carry only a name. Ammunition rows also carry a description
 * built through a measurement proxy, plus the ammunition's external id. Each list maps one to one
 * and in order, and an empty list gives an empty row list.
 */
package com.pelberio.shared.ui.configuration.ammunition.selectammunition.listview;

import com.pelberio.shared.business.measurementsystem.MeasurementValueWrapper;
import com.pelberio.shared.business.measurementsystem.proxies.BaseMeasurementSystemProxyFactory;
import com.pelberio.shared.business.measurementsystem.proxies.ammunition.AmmunitionProxy;
import com.pelberio.shared.models.Ammunition;
import com.pelberio.shared.models.AmmunitionManufacturer;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * Turns the picker's data into its rows.
 */
public final class SelectAmmunitionItemMapper {

    /**
     * No instances; only the static methods are used.
     */
    private SelectAmmunitionItemMapper() {
    }

    public static ArrayList<SelectAmmunitionListItem> mapAmmunitionManufacturers(List<AmmunitionManufacturer> manufacturers) {
        final ArrayList<SelectAmmunitionListItem> items = new ArrayList<>();
        for (AmmunitionManufacturer manufacturer : manufacturers) {
            // Description and id stay null: the adapter hides a null description, and a null id
            // marks a row that is not an ammunition.
            items.add(new SelectAmmunitionListItem(manufacturer.getName(), null, null));
        }
        return items;
    }

    public static ArrayList<SelectAmmunitionListItem> mapAmmunitionCalibers(List<String> calibers) {
        final ArrayList<SelectAmmunitionListItem> items = new ArrayList<>();
        for (String caliber : calibers) {
            items.add(new SelectAmmunitionListItem(caliber, null, null));
        }
        return items;
    }

    /**
     * Each ammunition with its bullet weight in both units and its muzzle velocity in the user's
     * units, e.g. "10.7 g / 165 gr, 820 m/s".
     */
    @SuppressWarnings("unchecked")
    public static ArrayList<SelectAmmunitionListItem> mapAmmunition(List<Ammunition> ammunitionList,
                                                                     BaseMeasurementSystemProxyFactory measurementSystemProxyFactory) {
        final ArrayList<SelectAmmunitionListItem> items = new ArrayList<>();
        for (Ammunition ammunition : ammunitionList) {
            // The proxy gives the ammunition's values in units chosen by the factory, so the
            // velocity follows the user's measurement system.
            final AmmunitionProxy<Ammunition> proxy = measurementSystemProxyFactory.createProxy(ammunition);
            final String description = withUnit(proxy.getBulletWeightMetric()) + " / " + withUnit(proxy.getBulletWeightImperial())
                    + ", " + withUnit(proxy.getMuzzleVelocity());
            // The external id becomes the row's id, which the bullet step writes into the model.
            items.add(new SelectAmmunitionListItem(ammunition.getName(), description, ammunition.getExternalId()));
        }
        return items;
    }

    private static String withUnit(MeasurementValueWrapper<BigDecimal> value) {
        // Number, one space, then the unit: value "2690" with unit "ft/s" gives "2690 ft/s".
        return value.getStringValue() + " " + value.getUnit();
    }
}
