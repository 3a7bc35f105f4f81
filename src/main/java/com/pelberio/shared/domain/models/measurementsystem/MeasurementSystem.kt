package com.pelberio.shared.domain.models.measurementsystem

import java.util.Locale

/**
 * Unit system of every value the user enters or reads. The constant names are stored in the user
 * settings, so they must not change.
 */
enum class MeasurementSystem {
    METRIC,
    IMPERIAL,
}

/**
 * Countries that measure in yards, feet and inches (United States, Liberia, Myanmar). Every other
 * country, and a locale without a country, is metric.
 */
private val IMPERIAL_COUNTRIES = setOf("US", "LR", "MM")

fun toMeasurementSystem(locale: Locale): MeasurementSystem =
    if (locale.country.uppercase(Locale.ROOT) in IMPERIAL_COUNTRIES) MeasurementSystem.IMPERIAL else MeasurementSystem.METRIC
