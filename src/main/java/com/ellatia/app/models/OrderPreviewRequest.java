/*
 * Body of a price preview: zone, optional promo code and cart lines.
 */
package com.ellatia.app.models;

import java.util.List;

/** Body of OrderPreview. */
public class OrderPreviewRequest {
    private int zone_Id;
    private String promoCode;
    private List<PostOrderDetails> postOrderDetails;

    public void setZone_Id(int zone_Id) {
        this.zone_Id = zone_Id;
    }

    public void setPromoCode(String promoCode) {
        this.promoCode = promoCode;
    }

    /**
     * The list reference is kept as is, not copied.
     */
    public void setPostOrderDetails(List<PostOrderDetails> postOrderDetails) {
        this.postOrderDetails = postOrderDetails;
    }
}
