/*
 * Declares the shop backend's HTTP endpoints as a Retrofit service interface: Retrofit generates
 * the implementation, and each method returns an unsent Call that the caller must execute or
 * enqueue. Every method takes a culture string that fills the first path segment, so the same
 * endpoint can be requested per language. Most list endpoints page with Index and Size query
 * parameters. Bodies, multipart parts and responses are converted to and from the model types by
 * the converters the Retrofit instance is built with.
 */
package com.ellatia.app.data.network;

import com.ellatia.app.models.AddAddressRequest;
import com.ellatia.app.models.AddOrderRequest;
import com.ellatia.app.models.AddOrderResponse;
import com.ellatia.app.models.AddPaymentRequest;
import com.ellatia.app.models.CategoriesResponse;
import com.ellatia.app.models.CheckCodeResponse;
import com.ellatia.app.models.CheckVerifyCodeResponse;
import com.ellatia.app.models.DeleteResponse;
import com.ellatia.app.models.EditProfileResponse;
import com.ellatia.app.models.ExternalLoginRequest;
import com.ellatia.app.models.FavoritesResponse;
import com.ellatia.app.models.ForgotPasswordResponse;
import com.ellatia.app.models.GeneralItem;
import com.ellatia.app.models.GeneralResponse;
import com.ellatia.app.models.LikeProductResponse;
import com.ellatia.app.models.LoginRequest;
import com.ellatia.app.models.LoginResponse;
import com.ellatia.app.models.NotificationsResponse;
import com.ellatia.app.models.OrderDetailsResponse;
import com.ellatia.app.models.OrderPreviewRequest;
import com.ellatia.app.models.OrderPreviewResponse;
import com.ellatia.app.models.OrdersResponse;
import com.ellatia.app.models.PaymentsResponse;
import com.ellatia.app.models.PostOrderDetails;
import com.ellatia.app.models.ProductDetails;
import com.ellatia.app.models.ProductsResponse;
import com.ellatia.app.models.ProfileResponse;
import com.ellatia.app.models.RegisterRequest;
import com.ellatia.app.models.RegisterResponse;
import com.ellatia.app.models.ResetPasswordResponse;
import com.ellatia.app.models.SubResponse;
import com.ellatia.app.models.addressesResponse;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.HTTP;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.PartMap;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

public interface RetrofitInterface {

    //region Login Register
    @POST("/{culture}/api/Auth/Login")
    Call<LoginResponse> Login(@Path("culture") String culture, @Body LoginRequest body);

    /**
     * Returns the same LoginResponse type as Login, so callers can handle both sign-in routes with
     * one response path.
     */
    @POST("/{culture}/api/Auth/ExternalLogin")
    Call<LoginResponse> ExternalLogin(@Path("culture") String culture, @Body ExternalLoginRequest body);


    /**
     * The language is sent as an integer path segment, and the trailing slash stays in the request
     * URL.
     */
    @PUT("/{culture}/api/User/ChangeUserCurrentLanguage/{lang}/")
    Call<ResetPasswordResponse> ChangeUserCurrentLanguage(@Path("culture") String culture,
                                                          @Path("lang") int lang);


    /**
     * The RegisterRequest body is converted as a whole.
     */
    @POST("/{culture}/api/Auth/Register")
    Call<RegisterResponse> Register(@Path("culture") String culture, @Body RegisterRequest body);


    /**
     * The new password travels as a path segment, and Retrofit encodes it first. For example, a
     * value containing a slash becomes %2F, so it cannot split the path.
     */
    @PUT("/{culture}/api/User/ChangePassword/{newPassword}/")
    Call<DeleteResponse> ChangePassword(@Path("culture") String culture,
                                        @Path("newPassword") String newPassword);


    /**
     * The map's keys become the body's field names, so the caller must supply exactly the names
     * the server expects.
     */
    @POST("/{culture}/api/Verify/SendVerifySMS")
    Call<ForgotPasswordResponse> ForgotPassword(@Path("culture") String culture, @Body HashMap<String, String> body);


    /**
     * Object values let one body mix types, such as a numeric code alongside a string field.
     */
    @POST("/{culture}/api/Verify/CheckVerifyCode")
    Call<CheckVerifyCodeResponse> CheckVerifyCode(@Path("culture") String culture, @Body HashMap<String, Object> body);

    /**
     * Shares ResetPasswordResponse with ResetPassword and ChangeUserCurrentLanguage, so one
     * parsing path serves all three.
     */
    @PUT("/{culture}/api/User/EditPassword")
    Call<ResetPasswordResponse> EditPassword(@Path("culture") String culture, @Body HashMap<String, String> body);


    /**
     * The key-value body works like EditPassword's, but it hits a different route.
     */
    @PUT("/{culture}/api/User/ResetPassword")
    Call<ResetPasswordResponse> ResetPassword(@Path("culture") String culture, @Body HashMap<String, String> body);


    @GET("/{culture}/api/User/Profile")
    Call<ProfileResponse> getProfile(@Path("culture") String culture);

    /**
     * Takes only the zone id in the path and sends no body.
     */
    @PUT("/{culture}/api/User/ChangeCurrentUserZone/{zoneId}")
    Call<JSONObject> ChangeZone(@Path("culture") String culture, @Path("zoneId") int zoneId);

    /**
     * Each map entry becomes a multipart part named by its key. This variant is used when no image
     * part is sent.
     */
    @Multipart
    @PUT("/{culture}/api/User/EditProfile/")
    Call<EditProfileResponse> EditProfileWithoutImage(@Path("culture") String culture, @PartMap Map<String, RequestBody> map);

    /**
     * Each text field is a named RequestBody part. The image is a MultipartBody.Part, which
     * carries its own part name and file name, so its annotation has none. The response is parsed
     * as DeleteResponse, unlike the EditProfileResponse of the variant without an image.
     */
    @Multipart
    @PUT("/{culture}/api/User/EditProfile/")
    Call<DeleteResponse> EditProfileWithImage(
            @Path("culture") String culture,
            @Part("FullName") RequestBody FullName,
            @Part("Email") RequestBody Email,
            @Part("Phone") RequestBody Phone,
            @Part("DateOfBirth") RequestBody DateOfBirth,
            @Part("Zone_Id") RequestBody Zone_Id,
            @Part MultipartBody.Part image);

    //endregion


    //region Home

    @GET("/{culture}/api/Offers/GetLowCostOffer")
    Call<GeneralItem> GetLowCostOffer(@Path("culture") String culture);


    /**
     * Index and Size page the result, so the server returns the slice selected by those two
     * values.
     */
    @GET("/{culture}/api/Categories/GetMainCategories")
    Call<GeneralResponse> getMainCategories(@Path("culture") String culture, @Query("Index") int Index, @Query("Size") int Size);


    /**
     * This is the same route as getCategoriesWithBanner, parsed here into GeneralResponse.
     */
    @GET("/{culture}/api/Categories/GetCategories")
    Call<GeneralResponse> getCategories(@Path("culture") String culture, @Query("Index") int Index, @Query("Size") int Size);

    /**
     * The main category id is a path segment, and paging stays in the query.
     */
    @GET("/{culture}/api/Categories/GetCategories/{mainCategoryId}")
    Call<GeneralResponse> getCategoriesByMainCategory(@Path("culture") String culture, @Path("mainCategoryId") int mainCategoryId,
                                                      @Query("Index") int Index, @Query("Size") int Size);

    /**
     * The URL matches getCategoriesByMainCategory exactly; only the response model differs, so the
     * same JSON is decoded as CategoriesResponse.
     */
    @GET("/{culture}/api/Categories/GetCategories/{mainCategoryId}")
    Call<CategoriesResponse> getCategoriesByMainCategoryWithBanner(@Path("culture") String culture, @Path("mainCategoryId") int mainCategoryId,
                                                                   @Query("Index") int Index, @Query("Size") int Size);


    /**
     * Same request as getCategories, decoded into CategoriesResponse instead.
     */
    @GET("/{culture}/api/Categories/GetCategories")
    Call<CategoriesResponse> getCategoriesWithBanner(@Path("culture") String culture, @Query("Index") int Index, @Query("Size") int Size);

    /**
     * Sub-categories of one category, paged like the other lists.
     */
    @GET("/{culture}/api/Categories/GetSubCategories/{categoryId}")
    Call<SubResponse> getSubCategories(@Path("culture") String culture, @Path("categoryId") int categoryId,
                                       @Query("Index") int Index, @Query("Size") int Size);

    /**
     * Slider entries come back in the shared GeneralResponse shape.
     */
    @GET("/{culture}/api/Sliders/GetSliders")
    Call<GeneralResponse> getSlider(@Path("culture") String culture, @Query("Index") int Index, @Query("Size") int Size);

    /**
     * Offers are paged, which differs from GetLowCostOffer's single item.
     */
    @GET("/{culture}/api/Offers/GetOffers")
    Call<GeneralResponse> getHomeOffers(@Path("culture") String culture, @Query("Index") int Index, @Query("Size") int Size);

    /**
     * The brand id goes in the path, with Index and Size paging the products.
     */
    @GET("/{culture}/api/Products/GetProductsUsingBrandId/{brandId}")
    Call<ProductsResponse> getProductsUsingBrandId(@Path("culture") String culture, @Path("brandId") int brandId,
                                                   @Query("Index") int Index, @Query("Size") int Size);


    /**
     * Works like the brand lookup but filters by sub-category id.
     */
    @GET("/{culture}/api/Products/GetProductsUsingSubCategoryId/{SubCategoryId}")
    Call<ProductsResponse> GetProductsUsingSubCategoryId(@Path("culture") String culture, @Path("SubCategoryId") int subCategoryId,
                                                         @Query("Index") int Index, @Query("Size") int Size);

    /**
     * The body is parsed as a bare Integer, not a wrapper object.
     */
    @GET("/{culture}/api/Settings/GetTaxs")
    Call<Integer> GetTaxs(@Path("culture") String culture);


    /**
     * Notifications are paged by Index and Size.
     */
    @GET("/{culture}/api/Notifications/GetUserNotifications")
    Call<NotificationsResponse> getNotifications(@Path("culture") String culture, @Query("Index") int Index, @Query("Size") int Size);


    /**
     * Returns a single ProductDetails and takes no paging parameters.
     */
    @GET("/{culture}/api/Products/GetProduct/{Id}")
    Call<ProductDetails> getProductDetails(@Path("culture") String culture, @Path("Id") int id);


    /**
     * Products of a category, paged.
     */
    @GET("/{culture}/api/Products/GetProductsUsingCategoryId/{categoryId}")
    Call<ProductsResponse> getProductsByCategoryId(@Path("culture") String culture, @Path("categoryId") int categoryId, @Query("Index") int Index, @Query("Size") int Size);


    /**
     * The offer id selects which offer's products are listed.
     */
    @GET("/{culture}/api/Offers/GetOfferProducts/{offerId}")
    Call<ProductsResponse> getProductsByOfferId(@Path("culture") String culture, @Path("offerId") int offerId, @Query("Index") int Index, @Query("Size") int Size);


    /**
     * Only Size is sent, with no Index, so just one page of recommendations can be requested.
     */
    @GET("/{culture}/api/Products/GetRecommendedProducts/{ProductId}")
    Call<ProductsResponse> getRecommendedProducts(@Path("culture") String culture, @Path("ProductId") int ProductId, @Query("Size") int Size);


    /**
     * This POST carries no body; the product id in the path is the whole request.
     */
    @POST("/{culture}/api/Products/FollowProduct/{product_Id}")
    Call<JSONObject> followProduct(@Path("culture") String culture, @Path("product_Id") int ProductId);


    /**
     * With encoded set to true, keys and values are appended as given without further encoding, so
     * the caller must encode them. No Index or Size is declared, so any paging has to go through
     * the map.
     */
    @GET("/{culture}/api/Products/GetProductsUsingFiltration")
    Call<ProductsResponse> GetProductsUsingFiltration(@Path("culture") String culture, @QueryMap(encoded = true) Map<String, String> filters);

    /**
     * Paged products, parsed into ProductsResponse like the other product lists.
     */
    @GET("/{culture}/api/Products/GetProductsHasDiscount")
    Call<ProductsResponse> getHotDealsProducts(@Path("culture") String culture, @Query("Index") int Index, @Query("Size") int Size);


    /**
     * Uses the same paging and response model as getHotDealsProducts.
     */
    @GET("/{culture}/api/Products/GetProductsWithZeroCost")
    Call<ProductsResponse> getZeroCostProducts(@Path("culture") String culture, @Query("Index") int Index, @Query("Size") int Size);


    /**
     * Uses the same paging and response model as the other product lists.
     */
    @GET("/{culture}/api/Products/GetProductsMostSell")
    Call<ProductsResponse> getMostSellingProducts(@Path("culture") String culture, @Query("Index") int Index, @Query("Size") int Size);

    /**
     * The search text is a path segment and is URL-encoded, so spaces and slashes do not break the
     * route.
     */
    @GET("/{culture}/api/Search/Search/{searchTerms}")
    Call<ProductsResponse> search(@Path("culture") String culture, @Path("searchTerms") String searchTerms, @Query("Index") int Index, @Query("Size") int Size);


    /**
     * Brands are paged, in the shared GeneralResponse shape.
     */
    @GET("/{culture}/api/Brands/GetBrands")
    Call<GeneralResponse> GetBrands(@Path("culture") String culture, @Query("Index") int Index, @Query("Size") int Size);

    /**
     * Markets are paged, in the same shape as brands.
     */
    @GET("/{culture}/api/Markets/GetMarkets")
    Call<GeneralResponse> GetMarkets(@Path("culture") String culture, @Query("Index") int Index, @Query("Size") int Size);

    //endregion


    //region Favorites

    @GET("/{culture}/api/Favorites/GetFavorites")
    Call<FavoritesResponse> getFavorites(@Path("culture") String culture, @Query("Index") int Index, @Query("Size") int Size);


    /**
     * The key-value body names the product to like, with field names supplied by the caller.
     */
    @POST("/{culture}/api/Favorites/LikeProduct")
    Call<LikeProductResponse> AddToFavorites(@Path("culture") String culture, @Body HashMap<String, Object> body);


    @HTTP(method = "DELETE", path = "/{culture}/api/Favorites/DeleteProductFromFavorites", hasBody = true)
    Call<DeleteResponse> deleteFavorite(@Path("culture") String culture, @Body HashMap<String, Object> body);

    //endregion


    //region PROFILE


    @HTTP(method = "DELETE", path = "/{culture}/api/Address/DeleteAddress", hasBody = true)
    Call<DeleteResponse> deleteAddress(@Path("culture") String culture, @Body HashMap<String, Object> body);


    /**
     * Takes only the culture and returns the address list model.
     */
    @GET("/{culture}/api/Address/GetAddresses")
    Call<addressesResponse> getAddresses(@Path("culture") String culture);


    /**
     * Takes only the culture and returns the payment methods model.
     */
    @GET("/{culture}/api/PaymentMethods/GetPaymentMethods")
    Call<PaymentsResponse> getPayments(@Path("culture") String culture);


    /**
     * Its response is parsed as AddOrderResponse, the same model AddAddress and AddOrder use.
     */
    @POST("/{culture}/api/PaymentMethods/AddPaymentMethod")
    Call<AddOrderResponse> AddPaymentMethod(@Path("culture") String culture, @Body AddPaymentRequest body);

    /**
     * This DELETE carries a body the same way deleteFavorite does, but its response is parsed as
     * LikeProductResponse.
     */
    @HTTP(method = "DELETE", path = "/{culture}/api/PaymentMethods/DeletePaymentMethod", hasBody = true)
    Call<LikeProductResponse> deletePayment(@Path("culture") String culture, @Body HashMap<String, Object> body);


    /**
     * Zones are paged, in the shared GeneralResponse shape.
     */
    @GET("/{culture}/api/Zones/GetZones")
    Call<GeneralResponse> GetZones(@Path("culture") String culture, @Query("Index") int Index, @Query("Size") int Size);


    /**
     * The AddAddressRequest body is converted as a whole.
     */
    @POST("/{culture}/api/Address/AddAddress")
    Call<AddOrderResponse> AddAddress(@Path("culture") String culture, @Body AddAddressRequest body);

    /**
     * The body is parsed as a bare Boolean.
     */
    @GET("/{culture}/api/Settings/CheckVisaAvailable")
    Call<Boolean> CheckVisaAvailable(@Path("culture") String culture);


    //endregion


    //region ORDERS

    @GET("/{culture}/api/Orders/GetOrders")
    Call<OrdersResponse> getOrders(@Path("culture") String culture, @Query("Index") int Index, @Query("Size") int Size);

    /**
     * The order id is in the path, and the result is a single details model.
     */
    @GET("/{culture}/api/Orders/GetOrder/{OrderId}")
    Call<OrderDetailsResponse> getOrderDetails(@Path("culture") String culture, @Path("OrderId") int OrderId);

    /**
     * The body is parsed as a bare Double.
     */
    @GET("/{culture}/api/Wallet/GetBalance")
    Call<Double> GetBalance(@Path("culture") String culture);


    /**
     * The promotion code goes in the path and is URL-encoded, and the POST has no body.
     */
    @POST("/{culture}/api/Orders/CheckCode/{code}")
    Call<CheckCodeResponse> checkPromotionCode(@Path("culture") String culture, @Path("code") String code);

    /**
     * The list is converted as an array of order lines, and the body is parsed as a bare Double.
     */
    @POST("/{culture}/api/Orders/CalculateOrderSavedMoney")
    Call<Double> CalculateOrderSavedMoney(@Path("culture") String culture, @Body List<PostOrderDetails> body);


    /**
     * The AddOrderRequest body is converted as a whole, and the response uses the shared
     * AddOrderResponse model.
     */
    @POST("/{culture}/api/Orders/AddOrder")
    Call<AddOrderResponse> AddOrder(@Path("culture") String culture, @Body AddOrderRequest body);


    /**
     * This POST carries no body; only the order id in the path selects the order.
     */
    @POST("/{culture}/api/Orders/CloseOrder/{OrderId}")
    Call<JSONObject> cancelOrder(@Path("culture") String culture, @Path("OrderId") int OrderId);


    /**
     * The preview request body is converted as a whole.
     */
    @POST("/{culture}/api/Orders/OrderPreview")
    Call<OrderPreviewResponse> OrderPreview(@Path("culture") String culture, @Body OrderPreviewRequest body);


    /**
     * The body is parsed as a bare Integer count.
     */
    @GET("/{culture}/api/Orders/GetActiveOrdersCount")
    Call<Integer> getActiveOrdersCount(@Path("culture") String culture);


    /**
     * The body is parsed as a bare Integer count, the same as getActiveOrdersCount.
     */
    @GET("/{culture}/api/Offers/GetNewLowCostOfferProductsCount")
    Call<Integer> GetNewLowCostOfferProductsCount(@Path("culture") String culture);

    //endregion


}
