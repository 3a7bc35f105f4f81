/*
 * Elevation column that writes the MOA correction as full turret turns plus the leftover MOA, for
 * example "2+7" followed by the one-half glyph. It checks the click count against the scope's
 * range for validity. The turns themselves come from the MOA elevation and the scope's MOA per
 * turn, with the leftover formatted in the chosen notation.
 */
package com.pelberio.mobileballistics.ui.result.table.viewmodel.resulttable.columns.elevation;

import com.pelberio.mobileballistics.R;
import com.pelberio.mobileballistics.business.measurementsystem.proxies.tableentry.TableEntryProxy;
import com.pelberio.mobileballistics.ui.result.table.spinner.Notation;
import com.pelberio.mobileballistics.ui.result.table.spinner.Unit;
import com.pelberio.shared.models.RifleScope;
import com.pelberio.shared.ui.resource.ResourceProvider;

import java.text.DecimalFormat;

public class MoaTurnsElevationColumn extends ElevationColumn
{
    private final Notation notation;

    public MoaTurnsElevationColumn(ResourceProvider resourceProvider, Unit measurementUnit, Notation notation, RifleScope rifleScope)
    {
        super(resourceProvider, measurementUnit, rifleScope);
        this.notation = notation;
    }

    @Override
    public String getValue(TableEntryProxy tableEntryProxy)
    {
        double elevationClicks = tableEntryProxy.getElevationClicks();
        // Only the click count decides validity. A count below zero or above the scope's total
        // clicks shows a dash before any MOA is computed.
        if (elevationClicks < 0 || elevationClicks > rifleScope.getNumberOfClicks())
        {
            return "-";
        }

        // Defaults to 1 MOA per turn when the scope has no value set. That avoids a modulo by an
        // unset number and makes the turns equal the whole MOA.
        double pxcMoaPerCompleteTurn = 1;
        if (null != rifleScope.getPxcMoaPerCompleteTurn())
        {
            pxcMoaPerCompleteTurn = rifleScope.getPxcMoaPerCompleteTurn().doubleValue();
        }

        // Always asks for MOA, whatever measurementUnit holds, because the turn size is given in
        // MOA.
        double moaValue = tableEntryProxy.calculateElevation(Unit.MOA, rifleScope.getMoaPrecisionRoundDivisor());
        double remainingMoa = moaValue % pxcMoaPerCompleteTurn;
        // Example: 37.5 MOA with 15 MOA per turn leaves 7.5, so the turns are (37.5 - 7.5) / 15 =
        // 2. DECIMAL notation gives "2+7.5".
        double turnsValue = (moaValue - remainingMoa) / pxcMoaPerCompleteTurn;

        DecimalFormat df = new DecimalFormat("#");
        return String.format("%s+%s", df.format(turnsValue), formatMoaValue(remainingMoa,notation));
    }

    @Override
    public String getHeaderUnit()
    {
        return resourceProvider.getString(R.string.RESULT_TABLE_HEADER_UNIT_TURNS_MOA);
    }
}
