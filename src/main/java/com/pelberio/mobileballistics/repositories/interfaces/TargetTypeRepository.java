/*
 * Repository contract for TargetType data, adding a read that looks up one target type by its
 * Integer id.
 */
package com.pelberio.mobileballistics.repositories.interfaces;

import com.pelberio.mobileballistics.models.TargetType;
import com.pelberio.shared.repositories.interfaces.Repository;

/**
 * Repository for target types.
 */
public interface TargetTypeRepository extends Repository<TargetType> {

    TargetType read(Integer id);

}
