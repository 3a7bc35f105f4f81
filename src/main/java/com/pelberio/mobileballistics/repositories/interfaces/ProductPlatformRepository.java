package com.pelberio.mobileballistics.repositories.interfaces;

import com.pelberio.shared.business.update.ProductPlatform;
import com.pelberio.shared.repositories.interfaces.Repository;

/**
 * Repository of product platform data, read through the remote flag below.
 */
public interface ProductPlatformRepository extends Repository<ProductPlatform> {

    /**
     * The remote flag picks which source the implementation reads from.
     */
    ProductPlatform read(boolean remote);

}
