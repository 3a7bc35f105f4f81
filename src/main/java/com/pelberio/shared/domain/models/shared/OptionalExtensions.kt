package com.pelberio.shared.domain.models.shared

import at.solvonex.mobile.csslib.utils.Optional

/**
 * The value the mapper gives for this Optional's value, as an Optional: empty when this one is
 * empty or the mapper gives null. Unlike [Optional.flatMap], the mapper returns the value itself.
 */
fun <T, R> flatMap(optional: Optional<T>, mapper: (T) -> R?): Optional<R> =
    if (optional.hasValue()) Optional.from<R>(mapper(optional.get())) else Optional.empty()
