/*
 * Repository contract for ProductPlatform data; its keyless read returns a single platform,
 * optionally with lazy properties fetched.
 */
package com.pelberio.mobileballistics.repositories.interfaces;

import com.pelberio.shared.business.update.ProductPlatform;
import com.pelberio.shared.repositories.interfaces.Repository;

/**
 * Repository of product platform data.
 */
public interface ProductPlatformRepository extends Repository<ProductPlatform> {

    ProductPlatform read(boolean fetchLazyProperties);

}
