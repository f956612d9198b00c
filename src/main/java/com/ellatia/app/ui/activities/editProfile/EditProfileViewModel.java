/*
 * Sends a profile edit to the server and reports the outcome through LiveData fields that the
 * screen observes. editProfile picks one of two multipart requests: with a non-empty path the
 * fields go out as separate text parts plus a "Photo" file part, otherwise as a map of text parts
 * keyed by field name. Each callback first posts true to ProcessEnded, then posts at most one of
 * editUserSuccess, sessionEnded, apiError or Error, depending on the status code and body. Values
 * are set with setValue, which LiveData allows only on the main thread, where Retrofit's Android
 * callbacks are delivered.
 */
package com.ellatia.app.ui.activities.editProfile;

import android.util.Log;
import android.view.View;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.ellatia.app.data.network.NetworkUtil;
import com.ellatia.app.models.DeleteResponse;
import com.ellatia.app.models.EditProfileResponse;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class EditProfileViewModel extends ViewModel {

    /**
     * Set to true when every request ends, whether it succeeded or not, so the screen can close
     * its loading state.
     */
    public MutableLiveData<Boolean> ProcessEnded = new MutableLiveData<>();
    public MutableLiveData<Boolean> editUserSuccess = new MutableLiveData<>();

    /**
     * Carries "0" for each generic failure: a false success flag, an error body that can't be read
     * or parsed, or a network failure.
     */
    public MutableLiveData<String> Error = new MutableLiveData<>();
    /**
     * Posted true only on a 401 response.
     */
    public MutableLiveData<Boolean> sessionEnded = new MutableLiveData<>();
    /**
     * Holds the first error message the server supplied, passed on as sent.
     */
    public MutableLiveData<String> apiError = new MutableLiveData<>();


    /**
     * FullName, Email, Phone, DateOfBirth and path must be non-null, because equals is called on
     * each of them. An empty path selects the request without a photo. language is passed through
     * unchanged to whichever endpoint is used.
     */
    public void editProfile(View view, String FullName, String Email, String Phone,
                            String DateOfBirth, int Zone_Id, String path, String language
    ) {

        HashMap<String, Object> objectHashMap = new HashMap<>();
        if (!FullName.equals(""))
            objectHashMap.put("FullName", FullName);
        if (!Email.equals(""))
            objectHashMap.put("Email", Email);
        if (!Phone.equals(""))
            objectHashMap.put("Phone", Phone);
        if (!DateOfBirth.equals(""))
            objectHashMap.put("DateOfBirth", DateOfBirth);
        if (Zone_Id != 0)
            objectHashMap.put("Zone_Id", Zone_Id + "");

        // These parts carry every field as text/plain even when it is empty, so an empty Email is
        // sent as an empty part rather than left out, and a Zone_Id of 0 goes out as "0".
        RequestBody FullNameRB = RequestBody.
                create(MediaType.parse("text/plain"), FullName);
        RequestBody EmailRB = RequestBody.
                create(MediaType.parse("text/plain"), Email);
        RequestBody PhoneRB = RequestBody.
                create(MediaType.parse("text/plain"), Phone);


        RequestBody dateOfBirthRB = RequestBody.
                create(MediaType.parse("text/plain"), DateOfBirth);
        RequestBody zoneIdRB = RequestBody.
                create(MediaType.parse("text/plain"), Zone_Id + "");


        if (!path.equals("")) {
            File file = new File(path);

            RequestBody requestFile =
                    RequestBody.create(MediaType.parse("multipart/form-data"), file);
            // The part is named "Photo" and carries the file's own name, so a path ending in
            // avatar.jpg is sent with the file name avatar.jpg.
            MultipartBody.Part bodyFile = MultipartBody.Part.
                    createFormData("Photo", file.getName(), requestFile);

            // The five text parts and the photo are passed in the order this endpoint's parameters
            // declare them.
            Call<DeleteResponse> makeRequest = NetworkUtil.getRetrofitByToken("").EditProfileWithImage(language, FullNameRB, EmailRB, PhoneRB,
                    dateOfBirthRB, zoneIdRB, bodyFile);
            makeRequest.enqueue(new Callback<DeleteResponse>() {
                @Override
                public void onResponse(Call<DeleteResponse> call, Response<DeleteResponse> response) {
                    ProcessEnded.setValue(true);
                    if (response.code() == 200) {
                        // A 200 whose body reports failure posts "0" to Error.
                        if (response.body().getExecuteSuccessfully()) {
                            editUserSuccess.setValue(true);
                        } else {
                            Error.setValue("0");
                        }
                    } else if (response.code() == 401) {
                        sessionEnded.setValue(true);
                    } else {
                        try {
                            // For any other status, the error body is read as JSON and only the
                            // first entry of "errorMessages" is shown. Parse or read failures are
                            // printed and post "0" to Error.
                            JSONObject jsonObject = new JSONObject(response.errorBody().string());
                            JSONArray errorArray = jsonObject.getJSONArray("errorMessages");
                            apiError.setValue(errorArray.get(0).toString());
                        } catch (JSONException e) {
                            e.printStackTrace();
                            Error.setValue("0");
                        } catch (IOException e) {
                            e.printStackTrace();
                            Error.setValue("0");
                        }

                    }
                }

                @Override
                public void onFailure(Call<DeleteResponse> call, Throwable t) {
                    // A network failure ends the loading state and posts "0" to Error.
                    ProcessEnded.setValue(true);
                    Error.setValue("0");
                }
            });

        } else {
            // Holds the same five fields as the photo branch, but as a map whose keys become the
            // part names.
            Map<String, RequestBody> requestBodyMap = new HashMap<>();
            requestBodyMap.put("FullName", toRequestBody(FullName));
            requestBodyMap.put("Email", toRequestBody(Email));
            requestBodyMap.put("Phone", toRequestBody(Phone));
            requestBodyMap.put("DateOfBirth", toRequestBody(DateOfBirth));
            requestBodyMap.put("Zone_Id", toRequestBody(Zone_Id + ""));

            // This endpoint returns a different response type, whose success flag is read through
            // getExcuteSuccessfully.
            Call<EditProfileResponse> makeRequest = NetworkUtil.getRetrofitByToken("").EditProfileWithoutImage(language, requestBodyMap);
            makeRequest.enqueue(new Callback<EditProfileResponse>() {
                @Override
                public void onResponse(Call<EditProfileResponse> call, Response<EditProfileResponse> response) {
                    ProcessEnded.setValue(true);
                    if (response.code() == 200) {
                        Log.i("testEditProfile", " if(response.code()==200){");
                        if (response.body().getExcuteSuccessfully()) {
                            editUserSuccess.setValue(true);
                        } else {
                            Error.setValue("0");
                        }
                    } else if (response.code() == 401) {
                        Log.i("testEditProfile", "else if(response.code()==401){");
                        sessionEnded.setValue(true);
                    } else {
                        try {
                            JSONObject jsonObject = new JSONObject(response.errorBody().string());
                            JSONArray errorArray;
                            // When the response has an "errors" object, the entry of its first
                            // field (e.g. "DateOfBirth") is read.
                            if (jsonObject.has("errors")) {
                                JSONObject errors = jsonObject.getJSONObject("errors");
                                errorArray = errors.getJSONArray(errors.keys().next());
                                // When the array is empty, nothing is posted beyond ProcessEnded.
                                if (errorArray != null && errorArray.length() > 0) {
                                    apiError.setValue(errorArray.get(0).toString());
                                }
                            } else {
                                // Without an "errors" object the body must carry "errorMessages";
                                // when that key is missing, a JSONException is thrown and "0" is
                                // posted to Error.
                                errorArray = jsonObject.getJSONArray("errorMessages");
                                if (errorArray != null && errorArray.length() > 0) {
                                    apiError.setValue(errorArray.get(0).toString());
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            Error.setValue("0");
                        } catch (IOException e) {
                            e.printStackTrace();
                            Error.setValue("0");
                        }
                    }
                }

                @Override
                public void onFailure(Call<EditProfileResponse> call, Throwable t) {
                    // Logs the failure message before ending the loading state and posting "0".
                    Log.i("testEditProfile", "onFailure: t= " + t.getMessage());
                    ProcessEnded.setValue(true);
                    Error.setValue("0");
                }
            });

        }
    }

    /**
     * Wraps a string as a text/plain part; each value in the map branch is built this way.
     */
    public static RequestBody toRequestBody(String value) {
        return RequestBody.create(MediaType.parse("text/plain"), value);
    }


}
