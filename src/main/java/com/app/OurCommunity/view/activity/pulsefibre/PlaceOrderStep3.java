/*
 * Runs the third order step: it shows the cart saved by earlier steps, lets the user attach three
 * documents, and sends the finished order either as a submission or as a saved draft. Setup reads
 * intent extras and stored preferences, builds the cart list, and pre-fills any documents already
 * on the order. Each upload click marks one target slot through a flag. The picked file then goes
 * through the chooser dialog, an image or PDF branch, and uploadImage, which stores the returned
 * server filename in that slot's URL field. Submit and save need all three filenames, and their
 * result is routed by the stored "from_save" preference.
 */
package com.app.OurCommunity.view.activity.pulsefibre;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Bundle;
import android.os.StrictMode;
import android.provider.MediaStore;
import android.provider.OpenableColumns;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.app.OurCommunity.R;
import com.app.OurCommunity.adapter.AdapterCartplaceOrder1;
import com.app.OurCommunity.customview.CustomLoaderDialog;
import com.app.OurCommunity.healper.ViewUtils;
import com.app.OurCommunity.interfaces.pulsefibre.OnCartDeleteClick;
import com.app.OurCommunity.interfaces.pulsefibre.ShowTotalPrice;
import com.app.OurCommunity.model.MessageEvent;
import com.app.OurCommunity.model.PlaceOrder;
import com.app.OurCommunity.model.ProfileDocument;
import com.app.OurCommunity.other.CustomTextView;
import com.app.OurCommunity.presenters.pulsefibre.cartlist.CartListPresenterImplt;
import com.app.OurCommunity.presenters.pulsefibre.cartlist.CartListView;
import com.app.OurCommunity.presenters.pulsefibre.placeorder.PlaceOrderPresenterImplt;
import com.app.OurCommunity.presenters.pulsefibre.placeorder.PlaceOrderView;
import com.app.OurCommunity.response.PostResponse;
import com.app.OurCommunity.response.login.LoginResponse;
import com.app.OurCommunity.response.pulsefibre.CartListResponse;
import com.app.OurCommunity.response.pulsefibre.DeleteCartResponse;
import com.app.OurCommunity.response.pulsefibre.OrderDetailResponse;
import com.app.OurCommunity.response.pulsefibre.PlaceOrderResponse;
import com.app.OurCommunity.response.pulsefibre.UpdateOrderResponse;
import com.app.OurCommunity.webapi.RestClient;
import com.app.OurCommunity.webapi.ServiceGenerator;
import com.app.OurCommunity.webapi.WebApi;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionDeniedResponse;
import com.karumi.dexter.listener.PermissionGrantedResponse;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;
import com.karumi.dexter.listener.single.PermissionListener;
import com.mlsdev.rximagepicker.RxImagePicker;
import com.mlsdev.rximagepicker.Sources;
import com.pixplicity.easyprefs.library.Prefs;

import io.reactivex.functions.Consumer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PlaceOrderStep3 extends AppCompatActivity implements OnCartDeleteClick, ShowTotalPrice, CartListView, PlaceOrderView {
    /**
     * Chooses the multipart filename in uploadImage, ".pdf" when true and ".png" when false. Each
     * picker branch sets it just before it calls the upload.
     */
    boolean uploadpdf = false;
    @BindView(R.id.title)
    CustomTextView title;
    @BindView(R.id.cartlist)
    RecyclerView cartlist;
    @BindView(R.id.total)
    CustomTextView total;
    @BindView(R.id.image)
    ImageView image;
    @BindView(R.id.image2)
    ImageView image2;
    @BindView(R.id.image3)
    ImageView image3;
    @BindView(R.id.tvUpLoadImg2)
    CustomTextView tvUpLoadImg2;
    @BindView(R.id.tvUpLoadImg3)
    CustomTextView tvUpLoadImg3;
    /**
     * Index recorded by CartDelete. Both delete success callbacks remove this index from the order
     * history, so only the most recent delete request is tracked.
     */
    int remove_position;
    /**
     * imageurl, imageurl1 and imageurl2 hold the server filenames for document types 2, 3 and 4.
     * Submit and save refuse to run while any of them is null. TotalPrice keeps the raw string
     * passed to showprice. checkedvalue maps to the address type, and sign_image becomes the type
     * 1 document.
     */
    String imageurl, imageurl1, imageurl2, TotalPrice, checkedvalue,sign_image;
    AdapterCartplaceOrder1 adapterhistoryCartLists;
    PlaceOrderResponse placeOrderResponses;
    /**
     * Target slot flags. Every click handler sets exactly one of them, and compressImage,
     * onActivityResult and uploadImage test them in the order 1, 2, 3 to choose the preview and
     * the URL field.
     */
    boolean aBooleanimage1 = false, aBooleanimage2 = false, aBooleanimage3 = false;
    PlaceOrder placeOrder;
    OrderDetailResponse orderDetailResponse;
    /**
     * Multipart part that uploadImage rebuilds on every upload.
     */
    MultipartBody.Part body;
    LoginResponse loginResponse;
    private CustomLoaderDialog loadingDialog;
    ViewUtils viewUtils;
    /**
     * Bytes of the most recently picked file. Photos are stored as JPEG at quality 50 and PDFs as
     * the raw file bytes; uploadImage sends this array.
     */
    private byte[] byteImage;
    String cartid = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // ButterKnife must bind before recycleview_list, because that method writes to the bound
        // title and list views.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_place_order_step3);
        ButterKnife.bind(this);
        recycleview_list();
        // Installs a VM policy built with no detections or penalties, so VM-level StrictMode
        // checks stay off for the process from this point on.
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());
    }

    /**
     * Does all of the screen setup: status bar, title, loader, state restored from preferences and
     * intent extras, the cart list, and the document slots pre-filled through setdata.
     */
    public void recycleview_list() {
        viewUtils = new ViewUtils(this);
        viewUtils.statusbar_color();
        title.setText("Place Order");
        loadingDialog = new CustomLoaderDialog(this);
        // With no stored login, the empty default string makes Gson return null. Later code checks
        // loginResponse for null before it uses it.
        loginResponse = new Gson().fromJson(Prefs.getString("loginresponse", ""), LoginResponse.class);
        Intent intent = getIntent();
        placeOrder = (PlaceOrder) intent.getSerializableExtra("placeOrder");
        orderDetailResponse = (OrderDetailResponse) intent.getSerializableExtra("orderDetailResponse");
        checkedvalue = intent.getStringExtra("checkedvalue");
        sign_image = intent.getStringExtra("uploadedimage");
        // Order response saved by the previous step. It supplies the cart rows, the order id used
        // for deletes and the market partner id.
        placeOrderResponses = new Gson().fromJson(Prefs.getString("PLACE_ORDER2", ""), PlaceOrderResponse.class);

        LinearLayoutManager horizontalLayoutManagaer
                = new LinearLayoutManager(this);
        cartlist.setLayoutManager(horizontalLayoutManagaer);

        // The adapter is attached only when there is at least one history row. With no rows the
        // list has no adapter and shows nothing.
        if (placeOrderResponses != null && placeOrderResponses.getData() != null && placeOrderResponses.getData().getOrderHistory() != null && placeOrderResponses.getData().getOrderHistory().size() > 0) {
            // This activity is passed twice, as the delete listener and the price listener. The
            // adapter is built on the same data object that the delete callbacks later change.
            adapterhistoryCartLists = new AdapterCartplaceOrder1(this, placeOrderResponses.getData(), this, this);
            cartlist.setAdapter(adapterhistoryCartLists);
        }
        setdata(orderDetailResponse);

    }

    /**
     * Pre-fills the slots from documents already stored on the order. Type "2" fills image and
     * imageurl, "3" fills image2 and imageurl1, and "4" fills image3 and imageurl2. Any other
     * type, such as "1", is ignored. Because the URL fields get filled, submit can pass validation
     * without a new upload. If a type appears more than once, the later entry wins.
     */
    public void setdata(OrderDetailResponse orderDetailResponse) {
        if (orderDetailResponse != null && orderDetailResponse.getData() != null && orderDetailResponse.getData().getProfileDocuments() != null && orderDetailResponse.getData().getProfileDocuments().size() > 0) {
            for (int i = 0; i < orderDetailResponse.getData().getProfileDocuments().size(); i++) {
                if (orderDetailResponse.getData().getProfileDocuments().get(i).getDocumentType().equalsIgnoreCase("2")) {
                    image.setVisibility(View.VISIBLE);
                    imageurl = orderDetailResponse.getData().getProfileDocuments().get(i).getDocumentFile();
                    // Any name that contains ".pdf" gets the PDF icon instead of a network load.
                    // For example, "a.pdf" shows the icon, while "a.jpg" loads RestClient.apiUrl +
                    // "public/uploads/Market-files/a.jpg".
                    if(imageurl.contains(".pdf")){
                        Glide.with(this).load(R.drawable.icon_newpdf).into(image);
                    }else {
                        Glide.with(this).load(RestClient.apiUrl + "public/uploads/Market-files/" + imageurl).into(image);
                    }
                }
                if (orderDetailResponse.getData().getProfileDocuments().get(i).getDocumentType().equalsIgnoreCase("3")) {
                    image2.setVisibility(View.VISIBLE);
                    // Hides the upload text for slots 2 and 3 once they have content; slot 1 has
                    // no such text view here.
                    tvUpLoadImg2.setVisibility(View.INVISIBLE);
                    imageurl1 = orderDetailResponse.getData().getProfileDocuments().get(i).getDocumentFile();
                    if(imageurl1.contains(".pdf")){
                        Glide.with(this).load(R.drawable.icon_newpdf).into(image2);
                    }else {
                        Glide.with(this).load(RestClient.apiUrl + "public/uploads/Market-files/" + imageurl1).into(image2);
                    }
                }
                if (orderDetailResponse.getData().getProfileDocuments().get(i).getDocumentType().equalsIgnoreCase("4")) {
                    image3.setVisibility(View.VISIBLE);
                    tvUpLoadImg3.setVisibility(View.INVISIBLE);
                    imageurl2 = orderDetailResponse.getData().getProfileDocuments().get(i).getDocumentFile();
                    if(imageurl2.contains(".pdf")){
                        Glide.with(this).load(R.drawable.icon_newpdf).into(image3);
                    }else {
                        Glide.with(this).load(RestClient.apiUrl + "public/uploads/Market-files/" + imageurl2).into(image3);
                    }
                }
            }
        }
    }

    //step3
    @OnClick(R.id.tvUpLoadImg1)
    void tvUpLoadImg1() {
        // The slot 1 picker opens only from its text label. Slots 2 and 3 also open from a tap on
        // their preview images.
        aBooleanimage2 = aBooleanimage3 = false;
        aBooleanimage1 = true;
        selectImage();
    }

    @OnClick(R.id.tvUpLoadImg2)
    void tvUpLoadImg2() {
        aBooleanimage1 = aBooleanimage3 = false;
        aBooleanimage2 = true;
        selectImage();
    }

    @OnClick(R.id.image2)
    void image2() {
        // A tap on an existing preview replaces that document, with the same effect as its upload
        // label.
        aBooleanimage1 = aBooleanimage3 = false;
        aBooleanimage2 = true;
        selectImage();
    }

    @OnClick(R.id.image3)
    void image3() {
        aBooleanimage1 = aBooleanimage2 = false;
        aBooleanimage3 = true;
        selectImage();
    }

    @OnClick(R.id.tvUpLoadImg3)
    void tvUpLoadImg3() {
        aBooleanimage1 = aBooleanimage2 = false;
        aBooleanimage3 = true;
        selectImage();
    }

    @OnClick(R.id.rv_left)
    void rv_left() {
        // Leaves the step without sending anything; any uploads already completed stay on the
        // server.
        finish();
    }

    @OnClick(R.id.tv_submit_btn)
    void tv_submit_btn() {
        Prefs.putBoolean("from_save", false);
        // Checks run in the order type 2, 3, 4. The first missing document shows its message and
        // stops the request.
        if (imageurl == null) {
            ViewUtils.showToast(PlaceOrderStep3.this, getString(R.string.passport_doc));
            return;
        }
        if (imageurl1 == null) {
            ViewUtils.showToast(PlaceOrderStep3.this, getString(R.string.address_proff));
            return;
        }
        if (imageurl2 == null) {
            ViewUtils.showToast(PlaceOrderStep3.this, getString(R.string.bank_statement));
            return;
        }
        // Builds the documents in type order 1, 2, 3, 4. Type 1 comes from the signature extra and
        // is left out when that extra is absent.
        List<ProfileDocument> profileDocuments = new ArrayList<>();
        ProfileDocument profileDocument = new ProfileDocument();
        profileDocument.setDocumentType("1");
        if(sign_image!=null){
            // The regex \/ matches a forward slash, so every slash is removed. For example,
            // "dir/a.png" becomes "dira.png".
            profileDocument.setDocumentFile(sign_image.replaceAll("\\/" , ""));
            profileDocuments.add(profileDocument);
        }

        ProfileDocument profileDocument1 = new ProfileDocument();
        profileDocument1.setDocumentType("2");
        // These null checks always pass here, because the checks at the top have already returned
        // on null.
        if(imageurl!=null){
            profileDocument1.setDocumentFile(imageurl.replaceAll("\\/" , ""));
            profileDocuments.add(profileDocument1);
        }

        ProfileDocument profileDocument2 = new ProfileDocument();
        profileDocument2.setDocumentType("3");
        if(imageurl1!=null){
            profileDocument2.setDocumentFile(imageurl1.replaceAll("\\/" , ""));
            profileDocuments.add(profileDocument2);
        }

        ProfileDocument profileDocument3 = new ProfileDocument();
        profileDocument3.setDocumentType("4");
        if(imageurl2!=null){
            profileDocument3.setDocumentFile(imageurl2.replaceAll("\\/" , ""));
            profileDocuments.add(profileDocument3);
        }

        placeOrder.setProfileDocuments(profileDocuments);
        // Sends the raw string from the last showprice call. It stays null if the adapter never
        // reported a price.
        placeOrder.setTotalPrice(TotalPrice);
        placeOrder.setSubmission("1");
        placeOrder.setPayMethod("1");
        // "1" marks a submitted order; tv_save_btn sends "0" instead.
        placeOrder.setIsComplete("1");
        // A null checkedvalue leaves the address type as it arrived. An empty value sends "0", and
        // any other value sends "1".
        if (checkedvalue != null) {
            if (checkedvalue.equalsIgnoreCase("")) {
                placeOrder.setAddressType("0");
            } else {
                placeOrder.setAddressType("1");
            }
        }
        if (loginResponse != null && loginResponse.getData() != null) {
            // Uses the id of the first login data entry, converted to a string by the + "".
            placeOrder.setUserid(loginResponse.getData().get(0).getId() + "");
        }
        placeOrder.setMarketPartnerId(placeOrderResponses.getData().getMarketPartnerId()+"");
        // The loader stays up until one of the presenter callbacks hides it.
        loadingDialog.show(true);
        // A new presenter is created on every click. Its answer arrives through
        // onSuccess(UpdateOrderResponse) or onError.
        PlaceOrderPresenterImplt productpresenter = new PlaceOrderPresenterImplt(this);
        productpresenter.updateorder(placeOrder);
    }

    @OnClick(R.id.tv_save_btn)
    void tv_save_btn() {
        Prefs.putBoolean("from_save", true);
        if (imageurl == null) {
            ViewUtils.showToast(PlaceOrderStep3.this, getString(R.string.passport_doc));
            return;
        }
        if (imageurl1 == null) {
            ViewUtils.showToast(PlaceOrderStep3.this, getString(R.string.address_proff));
            return;
        }
        if (imageurl2 == null) {
            ViewUtils.showToast(PlaceOrderStep3.this, getString(R.string.bank_statement));
            return;
        }
        List<ProfileDocument> profileDocuments = new ArrayList<>();
        ProfileDocument profileDocument = new ProfileDocument();
        profileDocument.setDocumentType("1");
        if(sign_image!=null){
            profileDocument.setDocumentFile(sign_image.replaceAll("\\/" , ""));
            profileDocuments.add(profileDocument);
        }

        ProfileDocument profileDocument1 = new ProfileDocument();
        profileDocument1.setDocumentType("2");
        if(imageurl!=null){
            profileDocument1.setDocumentFile(imageurl.replaceAll("\\/" , ""));
            profileDocuments.add(profileDocument1);
        }

        ProfileDocument profileDocument2 = new ProfileDocument();
        profileDocument2.setDocumentType("3");
        if(imageurl1!=null){
            profileDocument2.setDocumentFile(imageurl1.replaceAll("\\/" , ""));
            profileDocuments.add(profileDocument2);
        }

        ProfileDocument profileDocument3 = new ProfileDocument();
        profileDocument3.setDocumentType("4");
        if(imageurl2!=null){
            profileDocument3.setDocumentFile(imageurl2.replaceAll("\\/" , ""));
            profileDocuments.add(profileDocument3);
        }

        placeOrder.setProfileDocuments(profileDocuments);
        placeOrder.setTotalPrice(TotalPrice);
        placeOrder.setSubmission("1");
        placeOrder.setPayMethod("1");
        placeOrder.setIsComplete("0");
        if (checkedvalue != null) {
            if (checkedvalue.equalsIgnoreCase("")) {
                placeOrder.setAddressType("0");
            } else {
                placeOrder.setAddressType("1");
            }
        }
        if (loginResponse != null && loginResponse.getData() != null) {
            placeOrder.setUserid(loginResponse.getData().get(0).getId() + "");
        }
        if (placeOrderResponses != null && placeOrderResponses.getData() != null)
            placeOrder.setMarketPartnerId(placeOrderResponses.getData().getMarketPartnerId()+"");
        loadingDialog.show(true);
        PlaceOrderPresenterImplt productpresenter = new PlaceOrderPresenterImplt(this);
        productpresenter.updateorder(placeOrder);
    }

    @Override
    public void CartDelete(int position, String id, String type) {
        //position mean current item
        //on delete click listner get and call api
        remove_position = position;
        if (loginResponse != null && loginResponse.getData() != null) {
            loadingDialog.show(true);
            HashMap hashMap = new HashMap<>();
            hashMap.put("userid", loginResponse.getData().get(0).getId());
            if (placeOrderResponses != null && placeOrderResponses.getData() != null)
                hashMap.put("order_id", placeOrderResponses.getData().getOrderId());
            hashMap.put("history_id", id);
            CartListPresenterImplt productpresenter = new CartListPresenterImplt(this);
            productpresenter.deletecarthistory(hashMap);
        }
    }


    @Override
    public void showprice(int position, String totalprice, String Currency) {
        double db = Double.parseDouble(totalprice);
        total.setText("Current Total: " + Currency + " " + db);
        this.TotalPrice = totalprice;
    }

    @Override
    public void showProgress() {

    }

    @Override
    public void onSuccess(CartListResponse cartListResponse) {
        loadingDialog.hide();

    }

    @Override
    public void onSuccess(DeleteCartResponse deleteCartResponse) {
        loadingDialog.hide();
        if (deleteCartResponse != null) {

            EventBus.getDefault().postSticky(new MessageEvent("REFRESH_PRODUCT"));

            placeOrderResponses.getData().getOrderHistory().remove(remove_position);
            if (placeOrderResponses.getData().getOrderHistory().size() > 0) {
                adapterhistoryCartLists.notifyDataSetChanged();
            } else {
                Fragment someFragment = OrderProductFragment.newInstance();
                FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                transaction.add(R.id.frame_container, someFragment);
                transaction.commit();
            }
        }
    }

    @Override
    public void onSuccess(UpdateOrderResponse placeOrderResponse) {
        loadingDialog.hide();
        if (placeOrderResponse != null && placeOrderResponse.getSuccess() == 1) {
            if (Prefs.getBoolean("from_save", false)) {
                startActivity(new Intent(this, OrderHistoryActivity.class)
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK));
                finish();
            } else {
                ViewUtils.showToast(this, placeOrderResponse.getMessage());
                startActivity(new Intent(this, OrderSubmitFragment.class)
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK));
            }

        }
    }

    @Override
    public void onSuccess(PostResponse placeOrderResponse) {
        loadingDialog.hide();

        if (placeOrderResponse != null) {
            EventBus.getDefault().postSticky(new MessageEvent("REFRESH_PRODUCT"));

            placeOrderResponses.getData().getOrderHistory().remove(remove_position);
            if (placeOrderResponses.getData().getOrderHistory().size() > 0) {
                adapterhistoryCartLists.notifyDataSetChanged();
            } else {
                startActivity(new Intent(this, OrderProductActivity.class)
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK));
                finish();
            }
        }
    }

    @Override
    public void hideProgress() {

    }

    @Override
    public void onError(String message) {
        loadingDialog.hide();
    }

    // image picker
    private void selectImage() {
        final CharSequence[] options = {"Take Photo", "Choose From Gallery", "Choose Pdf", "Cancel"};
        AlertDialog.Builder builder = new AlertDialog.Builder(PlaceOrderStep3.this);
        builder.setTitle(R.string.add_photo);
        builder.setItems(options, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int item) {
                if (options[item].equals(getString(R.string.take_pic))) {
                    // The camera branch asks for both camera and storage permissions. When both
                    // are granted, it takes the photo through RxImagePicker and passes the decoded
                    // bitmap to compressImage.
                    Dexter.withActivity(PlaceOrderStep3.this)
                            .withPermissions(Manifest.permission.CAMERA,
                                    Manifest.permission.WRITE_EXTERNAL_STORAGE)
                            .withListener(new MultiplePermissionsListener() {
                                @Override
                                public void onPermissionsChecked(MultiplePermissionsReport report) {
                                    if (report.areAllPermissionsGranted()) {
                                        RxImagePicker.with(PlaceOrderStep3.this).requestImage(Sources.CAMERA)
                                                .subscribe(new Consumer<Uri>() {
                                                    @Override
                                                    public void accept(Uri uri) throws Exception {
                                                        try {
                                                            // The stream is closed right after decoding because
                                                            // the bitmap is already in memory. Any failure is
                                                            // printed and leaves the slot unchanged.
                                                            InputStream inputStream = getContentResolver().openInputStream(uri);
                                                            Bitmap bitmap = BitmapFactory.decodeStream(inputStream);
                                                            if (inputStream != null)
                                                                inputStream.close();
                                                            compressImage(bitmap, uri);
                                                        } catch (Exception e) {
                                                            e.printStackTrace();
                                                        }
                                                    }
                                                });
                                    } else if (report.isAnyPermissionPermanentlyDenied()) {
                                        ViewUtils.permissionCompulsoryAlert(PlaceOrderStep3.this);
                                    }
                                }

                                @Override
                                public void onPermissionRationaleShouldBeShown(List<PermissionRequest> list, PermissionToken permissionToken) {
                                    permissionToken.continuePermissionRequest();
                                }
                            }).check();

                } else if (options[item].equals(getString(R.string.choose_photo))) {
                    Dexter.withActivity(PlaceOrderStep3.this)
                            .withPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                            .withListener(new PermissionListener() {
                                @Override
                                public void onPermissionGranted(PermissionGrantedResponse response) {
                                    // The gallery result comes back in onActivityResult under
                                    // request code 2.
                                    Intent pickPhoto = new Intent(Intent.ACTION_PICK,
                                            MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                                    startActivityForResult(pickPhoto, 2);
                                }

                                @Override
                                public void onPermissionDenied(PermissionDeniedResponse response) {
                                    if (response.isPermanentlyDenied()) {
                                        ViewUtils.permissionCompulsoryAlert(PlaceOrderStep3.this);
                                    }
                                }

                                @Override
                                public void onPermissionRationaleShouldBeShown(PermissionRequest request, PermissionToken token) {
                                    token.continuePermissionRequest();
                                }
                            }).check();

                } else if (options[item].equals(getString(R.string.choose_pdf))) {
                    Dexter.withActivity(PlaceOrderStep3.this)
                            .withPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                            .withListener(new PermissionListener() {
                                @Override
                                public void onPermissionGranted(PermissionGrantedResponse response) {
                                    // The PDF result comes back in onActivityResult under request
                                    // code 3.
                                    Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                                    intent.setType("application/pdf");
                                    startActivityForResult(intent, 3);
                                }

                                @Override
                                public void onPermissionDenied(PermissionDeniedResponse response) {
                                    if (response.isPermanentlyDenied()) {
                                        ViewUtils.permissionCompulsoryAlert(PlaceOrderStep3.this);
                                    }
                                }

                                @Override
                                public void onPermissionRationaleShouldBeShown(PermissionRequest request, PermissionToken token) {
                                    token.continuePermissionRequest();
                                }
                            }).check();
                } else if (options[item].equals(getString(R.string.cancel))) {
                    dialog.dismiss();
                }
            }
        });
        builder.show();
    }

    /*image compress and set in image view*/
    public void compressImage(Bitmap bm, Uri uri) {
        Matrix matrix = new Matrix();
        try {
            matrix.postRotate(getImageOrientation(getRealPathFromURI(uri)));
        } catch (Exception e) {
            e.printStackTrace();
        }
        Bitmap bitmap = Bitmap.createBitmap(bm, 0, 0, bm.getWidth(), bm.getHeight(), matrix, true);
        if (aBooleanimage1) {
            image.setVisibility(View.VISIBLE);
            image.setImageBitmap(bitmap);
        } else if (aBooleanimage2) {
            image2.setVisibility(View.VISIBLE);
            tvUpLoadImg2.setVisibility(View.INVISIBLE);
            image2.setImageBitmap(bitmap);
        } else if (aBooleanimage3) {
            image3.setVisibility(View.VISIBLE);
            tvUpLoadImg3.setVisibility(View.INVISIBLE);
            image3.setImageBitmap(bitmap);
        }
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 50, stream);
        byteImage = stream.toByteArray();

        uploadpdf = false;
        uploadImage();
    }

    /**
     * Maps the EXIF orientation tag to degrees: 90, 180, 270, or 0 for normal, missing, mirrored
     * or unrecognised values and for IOException. A null path makes new File throw a
     * NullPointerException, which is not caught here and reaches the catch in compressImage.
     */
    public static int getImageOrientation(String imagePath) {
        int rotate = 0;
        try {
            File imageFile = new File(imagePath);
            ExifInterface exif = new ExifInterface(imageFile.getAbsolutePath());
            int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_270:
                    rotate = 270;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    rotate = 180;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_90:
                    rotate = 90;
                    break;
                case ExifInterface.ORIENTATION_NORMAL:
                    rotate = 0;
                    break;
                default:
                    rotate = 0;
                    break;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return rotate;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == 1) {
            if (resultCode == RESULT_OK) {
                Bundle extras = data.getExtras();
                Bitmap imageBitmap = (Bitmap) extras.get("data");
                ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                imageBitmap.compress(Bitmap.CompressFormat.JPEG, 90, bytes);
                byteImage = bytes.toByteArray();
            }
        } else if (requestCode == 2) {
            if (resultCode == RESULT_OK) {
                if (data != null) {
                    try {
                        InputStream inputStream = getContentResolver().openInputStream(data.getData());
                        Bitmap bitmap = BitmapFactory.decodeStream(inputStream);
                        if (inputStream != null)
                            inputStream.close();
                        compressImage(bitmap, data.getData());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            }
        } else if (requestCode == 3) {
            // Shows the PDF icon in the flagged slot before reading any bytes, so the icon appears
            // even if the read later fails.
            if (data != null) {
                if (aBooleanimage1) {
                    image.setVisibility(View.VISIBLE);
                    image.setImageResource(R.drawable.icon_newpdf);
                } else if (aBooleanimage2) {
                    image2.setVisibility(View.VISIBLE);
                    tvUpLoadImg2.setVisibility(View.INVISIBLE);
                    image2.setImageResource(R.drawable.icon_newpdf);
                } else if (aBooleanimage3) {
                    image3.setVisibility(View.VISIBLE);
                    tvUpLoadImg3.setVisibility(View.INVISIBLE);
                    image3.setImageResource(R.drawable.icon_newpdf);
                }

                Uri uri = data.getData();
                String fileName = "list.pdf";
                String path = uri.toString();
                File file = new File(path);
                if (path.startsWith("content://")) {
                    Cursor cursor = null;
                    try {
                        cursor = getContentResolver().query(uri, null, null, null, null);
                        if (cursor != null && cursor.moveToFirst()) {
                                fileName = cursor.getString(cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME));
                        }
                    } finally {
                        cursor.close();
                    }
                } else if (path.startsWith("file://")) {
                    fileName = file.getName();
                }
                // Reset to an empty array so that a stream that fails to open uploads an empty
                // body rather than the previous file's bytes.
                byteImage = new byte[0];
                InputStream iStream = null;
                try {
                    iStream = getContentResolver().openInputStream(uri);
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                }
                try {
                    if (iStream != null)
                        this.byteImage = getBytes(iStream);
                } catch (IOException e) {
                    e.printStackTrace();
                } finally {
                    if (iStream != null) {
                        try {
                            iStream.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }
                // Marks the part as ".pdf", and the server result then fills the flagged slot's
                // URL.
                uploadpdf = true;
                uploadImage();
            }
        }
    }

    /**
     * Copies the stream into memory in 1024-byte chunks until read returns -1. For example, a
     * 2500-byte file is read as 1024, 1024 and 452 bytes. The caller closes the stream.
     */
    public byte[] getBytes(InputStream inputStream) throws IOException {
        ByteArrayOutputStream byteBuffer = new ByteArrayOutputStream();
        int bufferSize = 1024;
        byte[] buffer = new byte[bufferSize];
        int len = 0;
        while ((len = inputStream.read(buffer)) != -1) {
            byteBuffer.write(buffer, 0, len);
        }
        return byteBuffer.toByteArray();
    }

    /**
     * Reads the MediaStore DATA column of the first row as a file path. A null cursor or a missing
     * column throws, and compressImage catches that and skips rotation.
     */
    public String getRealPathFromURI(Uri contentUri) {
        Cursor cursor = null;
        try {
            String[] proj = {MediaStore.Images.Media.DATA};
            cursor = getContentResolver().query(contentUri, proj, null, null, null);
            int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
            cursor.moveToFirst();
            return cursor.getString(column_index);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    /**
     * Returns true only when both storage and camera permissions are already granted.
     */
    private boolean checkPermission() {
        int writeExternalStorageResult = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        int cameraPermissionResult = ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA);
        return writeExternalStorageResult == PackageManager.PERMISSION_GRANTED &&
                cameraPermissionResult == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Sends byteImage to the upload endpoint as the "docs" part. When offline, it closes the
     * loader, shows the internet dialog and keeps the current flags and bytes; there is no
     * automatic retry.
     */
    private void uploadImage() {
        loadingDialog.show(false);
        if (!viewUtils.IsInternetOn()) {
            loadingDialog.hide();
            viewUtils.DialogInternet(0);
        } else {
            WebApi webApi = ServiceGenerator.createService(WebApi.class, this);
            RequestBody req;
            req = RequestBody.create(MediaType.parse("multipart/form-data"), byteImage);
            if (uploadpdf) {
                body = MultipartBody.Part.createFormData("docs", ".pdf", req);
            } else {
                body = MultipartBody.Part.createFormData("docs", ".png", req);
            }

            // Runs asynchronously. Retrofit on Android delivers the callbacks on the main thread,
            // so they can update views directly.
            webApi.uploadsign(body).enqueue(new Callback<JsonElement>() {
                @Override
                public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {

                    try {
                        loadingDialog.hide();
                        if (response.body() != null) {
                            // Expects a JSON object with an integer "success" and a string
                            // "uploadedimage". A missing key throws, and the catch below handles
                            // it while the flag stays set.
                            JsonObject j = response.body().getAsJsonObject();
                            // When success is not 1, nothing changes: there is no toast, the flag
                            // stays set and the preview is kept.
                            if (j.get("success").getAsInt() == 1) {
                                ViewUtils.showToast(PlaceOrderStep3.this, "Uploaded Successfully");
                                if (aBooleanimage1) {
                                    // Only this success path, the failure paths below and a click
                                    // on another slot clear the slot's flag. While it stays true,
                                    // later picks keep landing in this slot.
                                    imageurl = j.get("uploadedimage").toString();
                                    // toString on a JSON string keeps its quotes, so the substring
                                    // strips the first and last characters. For example,
                                    // "\"a.png\"" becomes a.png.
                                    imageurl = imageurl.substring(1, j.get("uploadedimage").toString().length() - 1);
                                    aBooleanimage1 = false;
                                } else if (aBooleanimage2) {
                                    imageurl1 = j.get("uploadedimage").toString();
                                    imageurl1 = imageurl1.substring(1, j.get("uploadedimage").toString().length() - 1);
                                    aBooleanimage2 = false;
                                } else if (aBooleanimage3) {
                                    imageurl2 = j.get("uploadedimage").toString();
                                    imageurl2 = imageurl2.substring(1, j.get("uploadedimage").toString().length() - 1);
                                    aBooleanimage3 = false;
                                }
                            }
                        } else {
                            // Retrofit returns a null body for non-2xx responses. The user sees
                            // the size message, and the flagged preview is hidden and its flag
                            // cleared. The URL field keeps its previous value.
                            ViewUtils.showToast(PlaceOrderStep3.this, "Please upload max size 2MB");
                            if (aBooleanimage1) {
                                image.setVisibility(View.INVISIBLE);
                                aBooleanimage1 = false;
                            } else if (aBooleanimage2) {
                                image2.setVisibility(View.INVISIBLE);
                                aBooleanimage2 = false;
                            } else if (aBooleanimage3) {
                                image3.setVisibility(View.INVISIBLE);
                                aBooleanimage3 = false;
                            }

                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        loadingDialog.hide();
                    }
                }

                @Override
                public void onFailure(Call<JsonElement> call, Throwable error) {
                    // Log error here since request failed
                    loadingDialog.hide();
                    Log.e("Upload", "error : " + error.getMessage());
                    Log.e("Upload", "error : " + error.getMessage());
                    ViewUtils.showToast(PlaceOrderStep3.this, "Please upload max size 2MB");
                    if (aBooleanimage1) {
                        image.setVisibility(View.INVISIBLE);
                        aBooleanimage1 = false;
                    } else if (aBooleanimage2) {
                        image2.setVisibility(View.INVISIBLE);
                        aBooleanimage2 = false;
                    } else if (aBooleanimage3) {
                        image3.setVisibility(View.INVISIBLE);
                        aBooleanimage3 = false;
                    }
                }
            });
        }
    }
    @Override
    public void onBackPressed() {
        // The default back handling already finishes the activity, so the extra finish call only
        // repeats that outcome.
        super.onBackPressed();
        finish();
    }
}
