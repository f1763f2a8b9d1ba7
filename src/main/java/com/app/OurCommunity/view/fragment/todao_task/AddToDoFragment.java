/*
 * Builds the screen for creating or editing a to-do task. The user picks a category from a fixed
 * popup list, one or more assignees from a list loaded from the server, and optionally a due date,
 * time and reminder, then types a description and attaches images or PDFs, each uploaded as soon
 * as it is picked. onCreateView binds the views and reads the stored login, then calls getlist,
 * which puts a stub entry at index 0 of the attachment list, requests the assignee list and calls
 * getdata to prefill an edit. Dialog and picker callbacks fill shared fields such as assigneeId,
 * selectedReminder, isDateAndTime and the attachment list, and tv_taskClick reads them into one
 * map that goes to the create or edit presenter. Presenter results come back through the onSuccess
 * and onError overloads, which hide the loader.
 */
package com.app.OurCommunity.view.fragment.todao_task;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.Point;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.provider.OpenableColumns;
import android.util.Log;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.app.OurCommunity.R;
import com.app.OurCommunity.adapter.AdapterTaskAsign;
import com.app.OurCommunity.adapter.AdapterTodoReminder;
import com.app.OurCommunity.adapter.ImageCapturingAdapters;
import com.app.OurCommunity.adapter.MenuAdapter;
import com.app.OurCommunity.customview.CustomLoaderDialog;
import com.app.OurCommunity.healper.ViewUtils;
import com.app.OurCommunity.interfaces.TaskAsignClick;
import com.app.OurCommunity.interfaces.create.OnItemClickListener;
import com.app.OurCommunity.interfaces.create.OnRemovePictureClick;
import com.app.OurCommunity.model.ImageCapturingModel;
import com.app.OurCommunity.model.MessageEvent;
import com.app.OurCommunity.other.CustomTextView;
import com.app.OurCommunity.presenters.create.sendnotification.NotificationPresenter;
import com.app.OurCommunity.presenters.create.sendnotification.NotificationPresenterImplt;
import com.app.OurCommunity.presenters.create.sendnotification.NotificationView;
import com.app.OurCommunity.presenters.todo.agentlist.AgentListPresenterImplt;
import com.app.OurCommunity.presenters.todo.agentlist.AgentListView;
import com.app.OurCommunity.presenters.todo.createtask.CreateTaskPresenterImplt;
import com.app.OurCommunity.presenters.todo.createtask.CreateTaskView;
import com.app.OurCommunity.response.PostResponse;
import com.app.OurCommunity.response.create.createnotification.NotificationResponse;
import com.app.OurCommunity.response.home.RulesPdfResponse;
import com.app.OurCommunity.response.login.LoginResponse;
import com.app.OurCommunity.response.tickets.newsgeneraldetail.NewGeneralDetailResponse;
import com.app.OurCommunity.response.todotask.AssigneeListResponse;
import com.app.OurCommunity.view.activity.mail.WebViewerActivity;
import com.app.OurCommunity.webapi.RestClient;
import com.app.OurCommunity.webapi.ServiceGenerator;
import com.app.OurCommunity.webapi.WebApi;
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
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Acts as the callback target for three presenters and for the attachment adapter: AgentListView
 * delivers the assignee list, CreateTaskView delivers the save result as a PostResponse,
 * NotificationView delivers a NotificationResponse, and OnRemovePictureClick reports removals from
 * the attachment strip.
 */
public class AddToDoFragment extends Fragment implements AgentListView, OnRemovePictureClick, CreateTaskView, NotificationView {

    /**
     * Holds the due date text that is sent as due_date. showDateTime writes it as year-month-day
     * hours:minutes:00 with zero padding, getdata prefills it from the server in edit mode, and
     * tv_taskClick blanks it when the no-reminder option is checked.
     */
    @BindView(R.id.booking_date)
    CustomTextView booking_date;
    ViewUtils viewUtils;
    @BindView(R.id.title)
    CustomTextView title;
    @BindView(R.id.tvUpLoadImg)
    CustomTextView tvUpLoadImg;
    /**
     * Created in getlist. getdata and both upload callbacks call notifyDataSetChanged on it, so
     * none of them may run before getlist has assigned it.
     */
    private ImageCapturingAdapters imageCapturingAdapters;
    @BindView(R.id.horiImgCapturing)
    RecyclerView horiImgCapturing;
    @BindView(R.id.message)
    EditText message;
    @BindView(R.id.tvSelectCategory)
    CustomTextView tvSelectCategory;
    @BindView(R.id.tvSelectAssignee)
    CustomTextView tvSelectAssignee;

    @BindView(R.id.tvSelectReminder)
    CustomTextView tvSelectReminder;

    /**
     * Has two options. The one bound as monthlybutton hides the date and reminder row, and the one
     * bound as yearlybutton shows it; isDateAndTime records which one is checked.
     */
    @BindView(R.id.alertgroup)
    RadioGroup alertGroup;

    @BindView(R.id.monthlybutton)
    RadioButton monthlybutton;
    @BindView(R.id.yearlybutton)
    RadioButton yearlybutton;


    @BindView(R.id.lay_set_date_time)
    LinearLayout laySetDateTime;


    /**
     * True only while the date-and-reminder option is checked. When it is false at submit time,
     * tv_taskClick sends an empty due date and reminder "0", whatever was picked earlier.
     */
    boolean isDateAndTime;

    @BindView(R.id.reminder)
    RelativeLayout reminder;

    @BindView(R.id.reminderview)
    View reminderview;

    LoginResponse loginResponse;
    CustomLoaderDialog customLoaderDialog;
    MenuAdapter menuAdapter;
    PopupWindow settingMenuPopWindow;
    AdapterTaskAsign adapterTaskAsign;
    AdapterTodoReminder adapterTodoReminder;
    Dialog dialog;
    /**
     * selectedCategory stays null until a category is picked or prefilled, and tv_taskClick
     * refuses to submit while it is null. assigneeId is either the server value from an edit or
     * the comma-joined "position-role" entries built in the assignee dialog. selectedReminder
     * holds reminder codes, one code or a comma-joined list.
     */
    String selectedCategory, selectedAssignee, assigneeId, selectedReminder;
    /**
     * assigneeRole is assigned only in getdata's edit path, so a new task sends the default 0 as
     * assignee_role.
     */
    int selectedCategoryPosition, selectedAssigneePosition,assigneeRole;
    private RecyclerView mUnitRecyclerView;
    /**
     * selectedUnitList and selectedUnitname are parallel lists of the chosen assignees: the first
     * holds "position-role" strings and the second holds display names. Both live on the fragment,
     * so a selection survives closing and reopening the dialog.
     */
    public ArrayList<String> selectedUnitList = new ArrayList<>();
    public ArrayList<String> selectedUnitname = new ArrayList<>();
    /**
     * The reminder counterparts of the assignee lists: reminderUnitList holds reminder codes as
     * strings and reminderUnitname holds the row titles the user toggled.
     */
    public ArrayList<String> reminderUnitList = new ArrayList<>();
    public ArrayList<String> reminderUnitname = new ArrayList<>();
    /**
     * Tick state lists handed to the dialog adapters. onSuccess adds one false per assignee to the
     * first two, and setDialogRecyclerView adds three false entries to the reminder pair each time
     * the reminder dialog is built. None of them is cleared in this class.
     */
    public ArrayList<Boolean> tickCheck = new ArrayList<>();
    public ArrayList<Boolean> tickCheckMulti = new ArrayList<>();
    public ArrayList<Boolean> tickCheckreminder = new ArrayList<>();
    public ArrayList<Boolean> tickCheckMultireminder = new ArrayList<>();
    String imagePath = "";
    /**
     * JPEG bytes of the image most recently picked. compressImage or onActivityResult writes them
     * and uploadImage reads them, so each upload sends whatever was written last.
     */
    private byte[] byteImage;
    /**
     * Attachment strip data. getlist adds the stub entry at index 0, and each successful upload
     * inserts its entry at index 1, so the newest attachment comes first after the stub.
     * tv_taskClick skips stub entries when it joins the paths.
     */
    private ArrayList<ImageCapturingModel> imageCapturingModelsList = new ArrayList<>();
    @BindView(R.id.option_image)
    ImageView option_image;

    /**
     * Both flags come from the fragment arguments in getdata. The prefill path runs only when both
     * are true, and newGeneralDetailResponse is assigned only on that path; tv_taskClick reads the
     * task id from it when isEdit is set.
     */
    boolean isEdit;
    boolean isPending;
    NewGeneralDetailResponse newGeneralDetailResponse;
    /**
     * Starts as an empty response, so setDialogRecyclerView's null-and-size check finds no data
     * until onSuccess replaces it with the server's list.
     */
    AssigneeListResponse assigneeListResponse = new AssigneeListResponse();
    /**
     * Chooses which list setDialogRecyclerView builds: true gives the reminder options and false
     * gives the assignees. Each click handler sets it just before it opens its dialog.
     */
    boolean isremendershow = false;
    NotificationPresenter notificationPresenter;
    String imageIds = "";
    @BindView(R.id.ll_date)
    RelativeLayout ll_date;

    String pdfPath;

    /**
     * Created along with the fragment and used only as the date picker's starting day, so the
     * picker opens on the day this fragment was created.
     */
    Calendar myCalendar = Calendar.getInstance();
    /**
     * Both are set in onTimeSet, as day/month/year and hours:minutes, next to the value written
     * into booking_date.
     */
    String selectedDate = "";
    String selectedTime = "";
    /**
     * File name of the help document for this screen. open_tool fills it from preferences, and it
     * keeps its last value between clicks.
     */
    String tooltip="";

    /**
     * Sets no arguments, so getdata finds none, isEdit stays false and the form opens empty;
     * callers that want an edit must supply arguments.
     */
    public static AddToDoFragment newInstance() {
        return new AddToDoFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_add_to_do, container, false);
        // Must run before any bound view is touched, because every later step in this method,
        // including getlist and getdata, uses the bound fields.
        ButterKnife.bind(this, view);

        // Also used by uploadImage and uploadPDFToServer to check connectivity before they send
        // anything.
        viewUtils = new ViewUtils(getActivity());

        viewUtils.statusbar_color();
        title.setText("To Do item");


        customLoaderDialog = new CustomLoaderDialog(getActivity());

        message.setText("");

        // Parses the login JSON saved in preferences. getlist and tv_taskClick read the user id,
        // estate id and role from the first entry of its data, so it has to be set before getlist
        // runs.
        loginResponse = new Gson().fromJson(Prefs.getString("loginresponse", ""), LoginResponse.class);
        // Runs after customLoaderDialog and loginResponse are assigned, since it shows the loader,
        // sends the user and estate ids, and then calls getdata.
        getlist();


        // Registered only after getlist, and so after getdata, has run. The setChecked calls in
        // getdata's edit path therefore do not reach this listener, and getdata sets isDateAndTime
        // and the row visibility itself.
        alertGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Checking the no-reminder option only hides the row; booking_date and
                // selectedReminder keep their values until tv_taskClick blanks them at submit.
                if (checkedId == R.id.monthlybutton) {
                    laySetDateTime.setVisibility(View.GONE);
                    isDateAndTime = false;


                } else if (checkedId == R.id.yearlybutton) {

                    laySetDateTime.setVisibility(View.VISIBLE);
                    isDateAndTime = true;
                }

            }
        });

        return view;
    }

    /**
     * Prefills the form from the "pending_task" argument when both isEdit and isPending are true;
     * otherwise it leaves the fields alone, apart from clearing the description when isEdit is
     * false. It also shows the info icon in every case.
     */
    public void getdata() {
        option_image.setVisibility(View.VISIBLE);
        option_image.setImageResource(R.drawable.black_info);
        // Without arguments the two flags keep their current values, which are false on a new
        // instance.
        if (getArguments() != null) {
            isPending = getArguments().getBoolean("isPending", false);
            isEdit = getArguments().getBoolean("isEdit", false);

        }
        if (isEdit) {
            if (isPending) {
                newGeneralDetailResponse = (NewGeneralDetailResponse) getArguments().getSerializable("pending_task");

                // Every prefilled field comes from the first entry of getRequestDetails; any other
                // entries are ignored.
                if (newGeneralDetailResponse != null && newGeneralDetailResponse.getRequestDetails().get(0).getLabel() != null) {
                    tvSelectCategory.setText(newGeneralDetailResponse.getRequestDetails().get(0).getLabel());
                }
                if (newGeneralDetailResponse.getRequestDetails().get(0).getName() != null) {
                    tvSelectAssignee.setText(newGeneralDetailResponse.getRequestDetails().get(0).getName());
                }

                if (newGeneralDetailResponse.getRequestDetails().get(0).getDueDate() != null) {
                    booking_date.setText(newGeneralDetailResponse.getRequestDetails().get(0).getDueDate());
                }


                if (newGeneralDetailResponse.getRequestDetails().get(0).getDescription() != null) {
                    message.setText(newGeneralDetailResponse.getRequestDetails().get(0).getDescription());
                }

                if (newGeneralDetailResponse.getRequestDetails().get(0).getAttachment() != null) {
                    // The attachment text is a comma-separated list of server paths, and each part
                    // becomes a non-stub entry marked with the "TaskManager" upload type.
                    String attachment[] = newGeneralDetailResponse.getRequestDetails().get(0).getAttachment().split(",");
                    for (int i = 0; i < attachment.length; i++) {
                        ImageCapturingModel item = new ImageCapturingModel();
                        item.setStub(false);
                        item.setImgPath(attachment[i]);
                        item.setUploadType("TaskManager");
                        // Insert behind the stub, not at the end. Index 0 always holds the stub
                        // item added in getlist, so getdata must run after getlist has added it;
                        // on an empty list this call throws IndexOutOfBoundsException. Each later
                        // attachment lands after the previous one, which keeps the split order:
                        // "a,b,c" ends up as stub, a, b, c.
                        imageCapturingModelsList.add(i + 1, item);
                    }
                    // A size above 1 means at least one real attachment besides the stub, so the
                    // strip replaces the upload prompt.
                    if (imageCapturingModelsList.size() > 1) {
                        tvUpLoadImg.setVisibility(View.GONE);
                        horiImgCapturing.setVisibility(View.VISIBLE);

                    } else {
                        horiImgCapturing.setVisibility(View.GONE);
                        tvUpLoadImg.setVisibility(View.VISIBLE);
                    }

                    imageCapturingAdapters.notifyDataSetChanged();
                }

                // These copies are what tv_taskClick submits. assigneeId keeps the server value
                // unless the user picks in the assignee dialog, which overwrites it only once a
                // selection exists.
                selectedCategory = newGeneralDetailResponse.getRequestDetails().get(0).getLabel();
                assigneeId = newGeneralDetailResponse.getRequestDetails().get(0).getSelectedAssignees();
                assigneeRole=newGeneralDetailResponse.getRequestDetails().get(0).getAssigneeRole();
                selectedAssignee = newGeneralDetailResponse.getRequestDetails().get(0).getName();

                // A reminder of "0", an empty reminder or a null reminder means no due date: the
                // date text is cleared and the no-reminder option is checked. Any other value
                // switches on the date row and restores the due date.
                if (newGeneralDetailResponse.getRequestDetails().get(0).getReminder() != null) {
                    if (newGeneralDetailResponse.getRequestDetails().get(0).getReminder().equalsIgnoreCase("0") ||
                            newGeneralDetailResponse.getRequestDetails().get(0).getReminder().length() <= 0) {

                        booking_date.setText("");
                        monthlybutton.setChecked(true);
                        isDateAndTime = false;
                        laySetDateTime.setVisibility(View.GONE);

                    } else {

                        yearlybutton.setChecked(true);
                        isDateAndTime = true;
                        laySetDateTime.setVisibility(View.VISIBLE);

                        if (newGeneralDetailResponse.getRequestDetails().get(0).getDueDate() != null) {
                            booking_date.setText(newGeneralDetailResponse.getRequestDetails().get(0).getDueDate());
                        }
                        // Both the long server values and the short codes map to the same code and
                        // label. For example, "1440" or "2" gives the label "1 day before" and
                        // selectedReminder "2". A value outside these six leaves the date row on
                        // but keeps the reminder label and code unchanged.
                        if (newGeneralDetailResponse.getRequestDetails().get(0).getReminder().equalsIgnoreCase("60") || newGeneralDetailResponse.getRequestDetails().get(0).getReminder().equalsIgnoreCase("1")) {
                            tvSelectReminder.setText("1 hour before");
                            selectedReminder = "1";
                        } else if (newGeneralDetailResponse.getRequestDetails().get(0).getReminder().equalsIgnoreCase("1440") || newGeneralDetailResponse.getRequestDetails().get(0).getReminder().equalsIgnoreCase("2")) {
                            tvSelectReminder.setText("1 day before");
                            selectedReminder = "2";
                        } else if (newGeneralDetailResponse.getRequestDetails().get(0).getReminder().equalsIgnoreCase("10080") || newGeneralDetailResponse.getRequestDetails().get(0).getReminder().equalsIgnoreCase("3")) {
                            tvSelectReminder.setText("1 week before");
                            selectedReminder = "3";
                        }

                    }

                } else {
                    booking_date.setText("");
                    monthlybutton.setChecked(true);
                    isDateAndTime = false;
                    laySetDateTime.setVisibility(View.GONE);


                }

            }

        } else {
            message.setText("");
        }
    }

    /**
     * Sets up the horizontal attachment strip with its stub entry and then sends the assignee
     * request, whose result arrives later in onSuccess(AssigneeListResponse). It ends by calling
     * getdata synchronously, so the prefill runs before the assignee list has come back.
     */
    public void getlist() {
        horiImgCapturing.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        horiImgCapturing.setHasFixedSize(true);
        // The stub is added first so that it sits at index 0; getdata's inserts and the upload
        // inserts at index 1 depend on it being there.
        ImageCapturingModel obj = new ImageCapturingModel();
        obj.setStub(true);
        imageCapturingModelsList.add(obj);


        imageCapturingAdapters = new ImageCapturingAdapters(getActivity(), imageCapturingModelsList, this);
        horiImgCapturing.setAdapter(imageCapturingAdapters);

        // Any click the adapter reports through this two-argument callback opens the attachment
        // picker; the position is not checked.
        imageCapturingAdapters.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View itemView, int position) {
                selectImage();
            }

            @Override
            public void onItemClick(View view, int position, View viewToSet) {

            }
        });

        // Keys are the server's parameter names. The loader shown below is hidden by onSuccess or
        // onError when the request finishes.
        HashMap hashMap = new HashMap();
        hashMap.put("userid", loginResponse.getData().get(0).getId());
        hashMap.put("estate_id", loginResponse.getData().get(0).getEstateId());

        customLoaderDialog.show(false);
        AgentListPresenterImplt taskListPresenter = new AgentListPresenterImplt(this);
        taskListPresenter.agentlist(hashMap);

        // Called after the stub exists and the adapter is set, which getdata needs for its
        // attachment inserts and notifyDataSetChanged call.
        getdata();

    }

    @OnClick(R.id.tvUpLoadImg)
    void tvUpLoadImgClick() {
        selectImage();
    }

    @OnClick(R.id.ll_date)
    void ll_dateClick() {
        showDateTime();
    }

    /**
     * Goes back. When more than one back-stack entry exists it pops the top one at once; otherwise
     * it finishes the activity. It also runs after a successful save.
     */
    @OnClick(R.id.rvLeft)
    void onrvLeftClick() {

        FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();

        FragmentManager fragmentManagerManager = getActivity().getSupportFragmentManager();
        if (fragmentManagerManager.getBackStackEntryCount() > 1) {
            fragmentManagerManager.popBackStackImmediate();
            transaction.commit();

        } else {
            getActivity().finish();
        }
    }


    /**
     * Checks the fields in order: category, then the assignee label text, then a non-empty
     * description. The first check that fails shows a toast and nothing is sent. The assignee
     * check reads the label, not assigneeId.
     */
    @OnClick(R.id.tv_task)
    void tv_taskClick() {
        if (selectedCategory == null) {
            ViewUtils.showToast(getActivity(), "Please Select Category");
        } else if (tvSelectAssignee.getText().toString().equalsIgnoreCase("")) {
            ViewUtils.showToast(getActivity(), "Please Select Assignee");
        } else if (message.getText().length() == 0) {
            ViewUtils.showToast(getActivity(), "Please Add description.");
        } else {

            HashMap hashMap = new HashMap();
            // Without date mode the map gets an empty due_date and reminder "0", even if a date or
            // reminder was picked before the option was switched off.
            if (!isDateAndTime) {
                booking_date.setText("");
                selectedReminder = "0";
            }
            hashMap.put("title", "abc");
            hashMap.put("label", selectedCategory);
            hashMap.put("description", message.getText().toString());
            hashMap.put("assign_to", assigneeId);
            hashMap.put("estate_id", loginResponse.getData().get(0).getEstateId());
            hashMap.put("assignee_role" , assigneeRole);
            hashMap.put("due_date", booking_date.getText().toString());
            hashMap.put("setReminder", selectedReminder);
            hashMap.put("reporter_role", loginResponse.getData().get(0).getUserRole());

            imageIds = "";
            // Joins the paths of every non-stub entry with commas, in list order. For example, a
            // list of stub, b, a gives "b,a"; with only the stub, image is sent as "".
            for (int index = 0; index < imageCapturingModelsList.size(); index++) {
                if (!imageCapturingModelsList.get(index).isStub()) {
                    if (imageIds.length() > 0) {
                        imageIds = imageIds + "," + imageCapturingModelsList.get(index).getImgPath();
                    } else {
                        imageIds = imageCapturingModelsList.get(index).getImgPath();
                    }


                }
            }

            hashMap.put("image", imageIds);

            hashMap.put("userid", loginResponse.getData().get(0).getId());
            // An edit adds taskid, read from the first request detail and turned into a string,
            // and uses the edit endpoint; otherwise the same map goes to create.
            if (isEdit) {
                hashMap.put("taskid", "" + newGeneralDetailResponse.getRequestDetails().get(0).getId());

                EditcreateTask(hashMap);
            } else {

                createTask(hashMap);
            }

        }
    }


    /**
     * Both send paths show the loader, which onSuccess(PostResponse) or onError hides when the
     * presenter reports back.
     */
    public void createTask(HashMap hashMap) {

        customLoaderDialog.show(false);

        CreateTaskPresenterImplt taskListPresenter = new CreateTaskPresenterImplt(this);
        taskListPresenter.creaetList(hashMap);
    }

    public void EditcreateTask(HashMap hashMap) {

        customLoaderDialog.show(false);

        CreateTaskPresenterImplt taskListPresenter = new CreateTaskPresenterImplt(this);
        taskListPresenter.editcreaetList(hashMap);
    }

    /**
     * Chains two dialogs: choosing a day opens a 24-hour time picker set to the current time, and
     * choosing a time writes the combined value. Cancelling either dialog leaves booking_date
     * unchanged.
     */
    private void showDateTime() {
        DatePickerDialog datePickerDialog = new DatePickerDialog(getActivity(), new DatePickerDialog.OnDateSetListener() {

            @Override
            public void onDateSet(DatePicker view, final int year, final int monthOfYear, final int dayOfMonth) {

                Calendar mcurrentTime = Calendar.getInstance();
                int hour = mcurrentTime.get(Calendar.HOUR_OF_DAY);
                int minute = mcurrentTime.get(Calendar.MINUTE);

                TimePickerDialog mTimePicker = new TimePickerDialog(getActivity(), new TimePickerDialog.OnTimeSetListener() {
                    @Override
                    public void onTimeSet(TimePicker timePicker, int selectedHour, int selectedMinute) {

                        // monthOfYear counts from zero, so one is added before padding.
                        String m_c = String.valueOf(monthOfYear + 1);
                        String d_c = String.valueOf(dayOfMonth);
                        String selectedHours = String.valueOf(selectedHour);
                        String selectedMinutes = String.valueOf(selectedMinute);
                        // Adding the int 0 to a String concatenates, which pads a single digit.
                        // For example, year Y with month index 2, day 5 and time 9:07 gives
                        // "Y-03-05 09:07:00" in booking_date and "05/03/Y" in selectedDate.
                        if (m_c.length() == 1) {
                            m_c = 0 + m_c;
                        }

                        if (d_c.length() == 1) {
                            d_c = 0 + d_c;
                        }
                        if (selectedHours.length() == 1) {
                            selectedHours = 0 + selectedHours;
                        }
                        if (selectedMinutes.length() == 1) {
                            selectedMinutes = 0 + selectedMinutes;
                        }
                        String dateToSend = year + "-" + (m_c) + "-" + (d_c) + " " + (selectedHours) + ":" + (selectedMinutes) + ":00";
                        selectedDate = (d_c) + "/" + (m_c) + "/" + year;
                        selectedTime = selectedHours + ":" + selectedMinutes;
                        booking_date.setText(dateToSend);
                    }
                }, hour, minute, true);//Yes 24 hour time
                mTimePicker.setTitle("Select Time");
                mTimePicker.show();
            }


        }, myCalendar.get(Calendar.YEAR), myCalendar.get(Calendar.MONTH), myCalendar.get(Calendar.DAY_OF_MONTH));

        datePickerDialog.show();
        // Set after show, one second before now, so days before today cannot be picked. Only the
        // day is limited; the time picker accepts any hour.
        datePickerDialog.getDatePicker().setMinDate(System.currentTimeMillis() - 1000);

    }


    /**
     * initMenuPopupWindow builds a new window on every click, and the window is anchored below the
     * category field.
     */
    @OnClick(R.id.tvSelectCategory)
    void onCategorySelectClick() {
        initMenuPopupWindow(false);
        if (settingMenuPopWindow.isShowing()) {
            settingMenuPopWindow.dismiss();
        } else {

            settingMenuPopWindow.showAsDropDown(tvSelectCategory);

        }

    }

    @OnClick(R.id.tvSelectAssignee)
    void onAssigneeClick() {

        isremendershow = false;
        showUnitDialog("multi");

    }


    /**
     * Builds the category popup from a fixed list of eleven names. The list is limited to half the
     * screen height, and tapping a row stores that name and its position and closes the popup. The
     * isAssignee argument is not read here.
     */
    private void initMenuPopupWindow(final boolean isAssignee) {

        //Setting menu popup initialization
        View layoutSetting = LayoutInflater.from(getActivity()).inflate(R.layout.altretion_approval_pop_up_window, null);

        ListView listViewSorting = (ListView) layoutSetting.findViewById(R.id.listViewAltApp);
        ImageView tooltip_nav_up = (ImageView) layoutSetting.findViewById(R.id.tooltip_nav_up);


        settingMenuPopWindow = new PopupWindow(layoutSetting);
        settingMenuPopWindow.setFocusable(true);
        tooltip_nav_up.setVisibility(View.GONE);

        final ArrayList<String> subjectsList = new ArrayList<>();
        subjectsList.add("Maintenance");
        subjectsList.add("Gardens");
        subjectsList.add("Electrical");
        subjectsList.add("Cleaning");
        subjectsList.add("Roof");
        subjectsList.add("Gate");
        subjectsList.add("Fence");
        subjectsList.add("Pool");
        subjectsList.add("General");
        subjectsList.add("Other");
        subjectsList.add("Admin");

        menuAdapter = new MenuAdapter(getActivity(), subjectsList, R.layout.pop_over_list_item, R.id.tvPopOverViewListItem);
        listViewSorting.setAdapter(menuAdapter);

        ViewGroup.LayoutParams params = listViewSorting.getLayoutParams();
        Display display = getActivity().getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        // For example, a screen 1920 pixels tall gives 960. Eleven rows of 100 pixels with 2-pixel
        // dividers come to 1122, which exceeds 960, so the list is capped at 960 and scrolls.
        int halfScreenSize = (int) size.y / 2;
        int listHeight = getListRowheight(listViewSorting);

        if (listHeight > halfScreenSize) {
            params.height = halfScreenSize;
            listViewSorting.setLayoutParams(params);
        }
        listViewSorting.requestLayout();
        listViewSorting.measure(0, 0);


        settingMenuPopWindow.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        settingMenuPopWindow.setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        settingMenuPopWindow.setBackgroundDrawable(getResources().getDrawable(R.color.trans));
        settingMenuPopWindow.setOutsideTouchable(true);


        listViewSorting.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                settingMenuPopWindow.dismiss();
                selectedCategory = subjectsList.get(position) + "";
                tvSelectCategory.setText(subjectsList.get(position) + "");
                selectedCategoryPosition = position;


            }
        });


    }


    /**
     * Estimates the full list height by measuring only the first row and multiplying by the row
     * count, then adding one divider per row. It also sets the list's height to that total plus 10
     * and returns the total without the 10. It returns 0 when no adapter is set.
     */
    private int getListRowheight(ListView myListView) {
        ListAdapter listAdapter = myListView.getAdapter();
        if (listAdapter == null) {
            // pre-condition
            return 0;
        }

        int totalHeight = 0;
        // Uses the list's current width with an UNSPECIFIED spec, so the first row is measured
        // without a width limit.
        int desiredWidth = View.MeasureSpec.makeMeasureSpec(myListView.getWidth(),
                View.MeasureSpec.UNSPECIFIED);

        if (listAdapter.getCount() > 0) {
            View listItem = listAdapter.getView(0, null, myListView);
            listItem.measure(desiredWidth, View.MeasureSpec.UNSPECIFIED);
            // For example, 11 rows of 100 pixels with a 2-pixel divider give 1100 + 22 = 1122; the
            // list is set to 1132 and 1122 is returned.
            totalHeight = listItem.getMeasuredHeight() * listAdapter.getCount();
            totalHeight = totalHeight + (listAdapter.getCount() * myListView.getDividerHeight());
        }

        ViewGroup.LayoutParams params = myListView.getLayoutParams();
        params.height = totalHeight + 10;
        myListView.setLayoutParams(params);
        myListView.requestLayout();
        return totalHeight;
    }


    /**
     * Handles the assignee list. A success value of 10 logs the user out. Any other value stores
     * the response, and a value of 1 also adds one false tick per assignee to both tick lists.
     */
    @Override
    public void onSuccess(AssigneeListResponse taskListResponse) {

        customLoaderDialog.hide();

        if (taskListResponse.getSuccess() == 10) {
            ViewUtils.logoutFromApp(getActivity());
        } else {
            assigneeListResponse.setData(taskListResponse.getData());
            // This reference is what setDialogRecyclerView reads; until it is set the assignee
            // dialog has no rows.
            assigneeListResponse = taskListResponse;

            if (taskListResponse.getSuccess() == 1) {
                for (int position = 0; position < taskListResponse.getData().size(); position++) {
                    tickCheck.add(false);
                    tickCheckMulti.add(false);
                }
            }

        }
    }

    /**
     * Handles the create or edit result. The success field is a string here, and "10" logs the
     * user out. Any other non-null value counts as success: a toast is shown, two sticky refresh
     * events are posted so that subscribers registered later still receive them, and the screen
     * goes back. A null response or success field only hides the loader.
     */
    @Override
    public void onSuccess(PostResponse postResponse) {
        customLoaderDialog.hide();
        if (postResponse != null && postResponse.getSuccess() != null) {
            if (postResponse.getSuccess().equalsIgnoreCase("10")) {
                ViewUtils.logoutFromApp(getActivity());
            } else {
                try {
                    if (isEdit) {
                        ViewUtils.showToast(getActivity(), "Task edited Successfully!");
                    } else {
                        ViewUtils.showToast(getActivity(), "Task created Successfully!");

                    }

                    EventBus.getDefault().postSticky(new MessageEvent("referesh_todo"));
                    EventBus.getDefault().postSticky(new MessageEvent("referesh_complete_pending_list"));

                    onrvLeftClick();
                } catch (Exception e) {
                    e.printStackTrace();
                    onrvLeftClick();

                }

            }
        }

    }

    public void setNotificationDialog(HashMap map) {

        notificationPresenter = new NotificationPresenterImplt(this);
        notificationPresenter.createnotification(map);

    }

    /**
     * Only hides the loader; no message is shown and the form keeps its input, so the user can
     * submit again.
     */
    @Override
    public void onError(String error) {

        customLoaderDialog.hide();

    }

    @Override
    public void showProgress() {

    }


    @Override
    public void hideProgress() {

    }


    /**
     * Sets the flag before opening the dialog so that setDialogRecyclerView builds the reminder
     * rows rather than the assignees.
     */
    @OnClick(R.id.reminder)
    void onSelectReminderClick() {

        isremendershow = true;
        ReminderDialog("multi");


    }


    /**
     * Shows four choices and matches the tapped label against string resources, so a branch runs
     * only when the literal here equals the text of R.string.take_pic, choose_photo, choose_pdf or
     * cancel. The picked image goes to compressImage directly or through onActivityResult with
     * request code 2, and the picked PDF comes back with request code 3.
     */
    private void selectImage() {
        final CharSequence[] options = {"Take Photo",
                "Choose From Gallery",
                "Choose Pdf",
                "Cancel"};
        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(getActivity());
        builder.setTitle(R.string.add_photo);
        builder.setItems(options, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int item) {
                if (options[item].equals(getString(R.string.take_pic))) {
                    // The camera needs both the camera and storage permissions. When both are
                    // granted, the captured photo is decoded from its Uri and passed to
                    // compressImage. When a permission is permanently denied, an alert is shown;
                    // any other denial does nothing.
                    Dexter.withActivity(getActivity())
                            .withPermissions(
                                    Manifest.permission.CAMERA,
                                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                            )
                            .withListener(new MultiplePermissionsListener() {
                                @Override
                                public void onPermissionsChecked(MultiplePermissionsReport report) {
                                    if (report.areAllPermissionsGranted()) {
                                        RxImagePicker.with(getActivity()).requestImage(Sources.CAMERA)
                                                .subscribe(new Consumer<Uri>() {
                                                    @Override
                                                    public void accept(Uri uri) throws Exception {
                                                        try {
                                                            // Any failure while opening or decoding the photo is
                                                            // printed and dropped, so nothing is uploaded and no
                                                            // message is shown.
                                                            InputStream is = getActivity().getContentResolver().openInputStream(uri);
                                                            Bitmap bmp = BitmapFactory.decodeStream(is);
                                                            if (is != null) {
                                                                is.close();
                                                            }
                                                            compressImage(bmp, uri);
                                                        } catch (Exception e) {
                                                            e.printStackTrace();
                                                        }
                                                    }
                                                });
                                    } else if (report.isAnyPermissionPermanentlyDenied()) {
                                        ViewUtils.permissionCompulsoryAlert(getActivity());
                                    }
                                }

                                @Override
                                public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions, PermissionToken token) {
                                    // Continues straight to the system prompt without showing a
                                    // rationale; the same holds for the other two permission
                                    // requests.
                                    token.continuePermissionRequest();
                                }
                            }).check();
                } else if (options[item].equals(getString(R.string.choose_photo))) {
                    Dexter.withActivity(getActivity())
                            .withPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                            .withListener(new PermissionListener() {
                                @Override
                                public void onPermissionGranted(PermissionGrantedResponse response) {
                                    Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                                    // Request code 2 is the gallery case in onActivityResult.
                                    startActivityForResult(intent, 2);
                                }

                                @Override
                                public void onPermissionDenied(PermissionDeniedResponse response) {
                                    if (response.isPermanentlyDenied()) {
                                        ViewUtils.permissionCompulsoryAlert(getActivity());
                                    }
                                }

                                @Override
                                public void onPermissionRationaleShouldBeShown(PermissionRequest permission, PermissionToken token) {
                                    token.continuePermissionRequest();
                                }
                            }).check();
                } else if (options[item].equals(getString(R.string.choose_pdf))) {
                    Dexter.withActivity(getActivity())
                            .withPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                            .withListener(new PermissionListener() {
                                @Override
                                public void onPermissionGranted(PermissionGrantedResponse response) {
                                    Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                                    intent.setType("application/pdf");
                                    // Request code 3 is the PDF case in onActivityResult.
                                    startActivityForResult(intent, 3);
                                }

                                @Override
                                public void onPermissionDenied(PermissionDeniedResponse response) {
                                    if (response.isPermanentlyDenied()) {
                                        ViewUtils.permissionCompulsoryAlert(getActivity());
                                    }
                                }

                                @Override
                                public void onPermissionRationaleShouldBeShown(PermissionRequest permission, PermissionToken token) {
                                    token.continuePermissionRequest();
                                }
                            }).check();
                } else if (options[item].equals(getString(R.string.cancel))) {
                    // This dialog is the DialogInterface parameter, which hides the fragment's
                    // dialog field, so Cancel closes this chooser.
                    dialog.dismiss();
                }
            }
        });
        builder.show();
    }

    private boolean checkPermission() {
        int externalStoragePermission = ContextCompat.checkSelfPermission(getActivity(),
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        int cameraPermission = ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.CAMERA);
        return externalStoragePermission == PackageManager.PERMISSION_GRANTED &&
                cameraPermission == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Request code 1 takes a bitmap from the "data" extra and uploads it at quality 90 without
     * rotating it. Code 2 decodes the gallery image and passes it through compressImage. Code 3
     * finds a display name for the PDF and uploads it. Code 3 ignores resultCode and needs only
     * non-null data.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            Bitmap bmp = (Bitmap) data.getExtras().get("data");
            ByteArrayOutputStream stream = new ByteArrayOutputStream();
            bmp.compress(Bitmap.CompressFormat.JPEG, 90, stream);
            byteImage = stream.toByteArray();
            uploadImage();
        } else if (requestCode == 2) {
            if (resultCode == Activity.RESULT_OK && data != null) {
                try {
                    InputStream is = getActivity().getContentResolver().openInputStream(data.getData());
                    Bitmap bmp = BitmapFactory.decodeStream(is);
                    if (is != null) {
                        is.close();
                    }
                    compressImage(bmp, data.getData());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else if (requestCode == 3 && data != null) {
            Uri uri = data.getData();
            String FilePath = uri.toString();
            File file = new File(FilePath);
            final String documentname;
            if (FilePath.startsWith("content://")) {
                Cursor cursor = null;
                try {
                    cursor = getActivity().getContentResolver().query(uri, null, null, null, null);
                    if (cursor != null && cursor.moveToFirst()) {
                        documentname = cursor.getString(cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME));
                    } else {
                        documentname = null;
                    }
                } finally {
                    cursor.close();
                }
            } else if (FilePath.startsWith("file://")) {
                documentname = file.getName();
            } else {
                documentname = null;
            }

            uploadPDFToServer(data.getData(), documentname);

        }
    }

    /**
     * Rotates the bitmap upright by the EXIF orientation of the file behind the URI, compresses it
     * to JPEG at quality 50 and uploads it. When the path or orientation cannot be read, the
     * rotation stays 0 and the image is uploaded as decoded.
     */
    public void compressImage(Bitmap bmp, Uri uri) {
        Matrix matrix = new Matrix();
        int rotation = 0;
        try {
            rotation = getImageOrientation(getRealPathFromURI(uri));
        } catch (Exception e) {
            e.printStackTrace();
        }
        matrix.postRotate(rotation);
        // With a rotation of 90 or 270 the output swaps width and height; for example, a 4000x3000
        // bitmap becomes 3000x4000.
        Bitmap bInage = Bitmap.createBitmap(bmp, 0, 0, bmp.getWidth(), bmp.getHeight(), matrix, true);
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        bInage.compress(Bitmap.CompressFormat.JPEG, 50, stream);
        byteImage = stream.toByteArray();
        uploadImage();
    }

    /**
     * Maps only the three plain rotation tags to degrees. Flipped or transposed orientations, a
     * missing tag, and an IOException all give 0.
     */
    public static int getImageOrientation(String imagePath) {
        int rotate = 0;
        try {

            File imageFile = new File(imagePath);
            ExifInterface exif = new ExifInterface(imageFile.getAbsolutePath());
            int orientation = exif.getAttributeInt(
                    ExifInterface.TAG_ORIENTATION,
                    ExifInterface.ORIENTATION_NORMAL);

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
            }


        } catch (IOException e) {
            e.printStackTrace();
        }
        return rotate;
    }

    /**
     * Reads the MediaStore DATA column for the URI. getColumnIndexOrThrow throws when the column
     * is absent; compressImage catches that, and any other exception from here, and keeps a
     * rotation of 0. The cursor is closed in the finally block whenever the query returned one.
     */
    public String getRealPathFromURI(Uri contentUri) {

        Cursor cursor = null;
        try {
            String[] proj = {MediaStore.Images.Media.DATA};
            cursor = getActivity().getContentResolver().query(contentUri,
                    proj, // Which columns to return
                    null,       // WHERE clause; which rows to return (all rows)
                    null,       // WHERE clause selection arguments (none)
                    null); // Order-by clause (ascending by name)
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
     * Sends byteImage as multipart field "image" when the network is on; otherwise it shows the
     * no-internet dialog and sends nothing. On success value 1 the returned path becomes a new
     * attachment entry. The loader is hidden on success, failure and errors alike.
     */
    private void uploadImage() {
        if (!viewUtils.IsInternetOn()) {
            viewUtils.DialogInternet(0);
        } else {
            customLoaderDialog.show(false);
            WebApi service = ServiceGenerator.createServiceTaskType(WebApi.class, getActivity());
            Call<JsonElement> call = service.uploadPhoto(
                    MultipartBody.Part.createFormData("image", ".png", RequestBody.create(MediaType.parse("multipart/form-data"),
                            byteImage)));

            call.enqueue(new Callback<JsonElement>() {
                @Override
                public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                    try {
                        // The loader is hidden before the body is parsed, so a null body or a
                        // missing key, which throws into the catch below, does not leave it
                        // showing.
                        customLoaderDialog.hide();
                        JsonObject jsonObject = response.body().getAsJsonObject();
                        if (jsonObject.get("success").getAsInt() == 1) {
                            imagePath = jsonObject.get("uploadedimage").getAsString();
                            ImageCapturingModel item = new ImageCapturingModel();
                            item.setStub(false);
                            item.setImgPath(imagePath);
                            item.setUploadType("TaskManager");
                            // Inserted at index 1, right after the stub, so the newest upload
                            // shows first. Afterwards the size is at least 2, so the first branch
                            // below is the one taken.
                            imageCapturingModelsList.add(1, item);
                            if (imageCapturingModelsList.size() > 1) {
                                tvUpLoadImg.setVisibility(View.GONE);
                                horiImgCapturing.setVisibility(View.VISIBLE);

                            } else {
                                horiImgCapturing.setVisibility(View.GONE);
                                tvUpLoadImg.setVisibility(View.VISIBLE);
                            }

                            imageCapturingAdapters.notifyDataSetChanged();


                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(Call<JsonElement> call, Throwable t) {
                    try {
                        customLoaderDialog.hide();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    Log.e("Upload", "error : " + t.getMessage());
                }
            });
        }
    }

    /**
     * Reads the whole PDF from the URI into memory and sends it as multipart field "pdf_file" when
     * the network is on. On success value 1 it adds an entry carrying both the server path and the
     * display name found in onActivityResult.
     */
    private void uploadPDFToServer(Uri uri, final String name) {
        if (!viewUtils.IsInternetOn()) {
            viewUtils.DialogInternet(0);
        } else {
            customLoaderDialog.show(false);
            WebApi service = ServiceGenerator.createServiceTaskType(WebApi.class, getActivity());
            byte[] bytetransformFileByte = new byte[0];
            InputStream inputStream = null;
            try {
                inputStream = getActivity().getContentResolver().openInputStream(uri);
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            }
            try {
                // The whole file is read into memory before the request is built; the stream is
                // closed once it has been read.
                bytetransformFileByte = getBytes(inputStream);
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                if (inputStream != null) {
                    try {
                        inputStream.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }

            Call<JsonElement> call = service.addPdf(
                    MultipartBody.Part.createFormData("pdf_file", ".pdf", RequestBody.create(MediaType.parse("multipart/form-data"),
                            bytetransformFileByte)));

            call.enqueue(new Callback<JsonElement>() {
                @Override
                public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                    // A null body, for example from a non-2xx response, only hides the loader and
                    // adds nothing.
                    if (response.body() == null) {
                        customLoaderDialog.hide();
                        return;
                    }
                    JsonObject jsonObject = (JsonObject) response.body().getAsJsonObject();
                    Log.i("EditProfileActivity", "image upload response " + jsonObject);
                    customLoaderDialog.hide();

                    if (jsonObject.get("success").getAsInt() == 1) {
                        pdfPath = jsonObject.get("uploadedpdf").getAsString();
                        ImageCapturingModel item = new ImageCapturingModel();
                        item.setStub(false);
                        item.setImgPath(pdfPath);
                        item.setImgName(name);
                        // PDF entries also carry the display name, which image entries do not;
                        // like images, they go in at index 1, right after the stub.
                        imageCapturingModelsList.add(1, item);
                        if (imageCapturingModelsList.size() > 1) {
                            tvUpLoadImg.setVisibility(View.GONE);
                            horiImgCapturing.setVisibility(View.VISIBLE);

                        } else {
                            horiImgCapturing.setVisibility(View.GONE);
                            tvUpLoadImg.setVisibility(View.VISIBLE);
                        }

                        imageCapturingAdapters.notifyDataSetChanged();
                    }
                }

                @Override
                public void onFailure(Call<JsonElement> call, Throwable t) {
                    try {
                        customLoaderDialog.hide();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    Log.e("Upload", "error : " + t.getMessage());
                }
            });

        }
    }


    /**
     * Copies the stream into memory in 1024-byte reads until read returns -1. For example, 2500
     * bytes take reads of 1024, 1024 and 452. The stream is left open for the caller to close.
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
     * Reads only the list size, not the position. When one entry is left, which getlist makes the
     * stub, the strip is hidden and the upload prompt comes back.
     */
    @Override
    public void onPictureRemoveClick(int position) {
        if (imageCapturingModelsList != null && imageCapturingModelsList.size() == 1) {
            tvUpLoadImg.setVisibility(View.VISIBLE);
            horiImgCapturing.setVisibility(View.GONE);
        }
    }


    /**
     * Stores the new dialog in the field before setDialogRecyclerView runs, because that method
     * finds the recycler through the field. Done only dismisses the dialog; each row tap has
     * already updated the selection.
     */
    private void showUnitDialog(String type) {

        dialog = new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(true);
        dialog.setContentView(R.layout.popup_multipleselect);

        TextView tvDone = dialog.findViewById(R.id.tv_done);
        tvDone.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        setDialogRecyclerView(type);

        dialog.show();
    }

    /**
     * Same set-up as showUnitDialog but with the reminder layout. Its recycler must also use the
     * id rv_unit, since setDialogRecyclerView looks up that id.
     */
    private void ReminderDialog(String type) {

        dialog = new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(true);
        dialog.setContentView(R.layout.reminder_popup);
        TextView tvDone = dialog.findViewById(R.id.tv_done);
        tvDone.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        setDialogRecyclerView(type);

        dialog.show();
    }


    /**
     * Fills the open dialog's list. isremendershow chooses between the three reminder labels and
     * the assignee rows, and each row tap toggles an entry and rebuilds both the submitted string
     * and the shown label.
     */
    private void setDialogRecyclerView(final String type) {
        mUnitRecyclerView = (RecyclerView) dialog.findViewById(R.id.rv_unit);
        mUnitRecyclerView.setHasFixedSize(true);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        mUnitRecyclerView.setLayoutManager(linearLayoutManager);


        if (isremendershow) {
            List<String> reminderlist = new ArrayList<>();


            reminderlist.add("1 hour before");

            // This label has a trailing space, which differs from the "1 day before" text that
            // getdata sets; toggling matches on the title the adapter passes back.
            reminderlist.add("1 day before ");

            reminderlist.add("1 week before");


            for (int position = 0; position < reminderlist.size(); position++) {
                tickCheckreminder.add(false);
                tickCheckMultireminder.add(false);
            }

            if (getActivity() != null) {


                adapterTodoReminder = new AdapterTodoReminder(getActivity(), reminderlist, type, tickCheckreminder, tickCheckMultireminder);
            }
            mUnitRecyclerView.setAdapter(adapterTodoReminder);

            adapterTodoReminder.setOnItemClickListener(new TaskAsignClick() {
                @Override
                public void onItemClick(View view, int position, int userrole, String name) {

                }

                @Override
                public void onItemClick(int position, String title) {

                    // Only the "multi" type toggles entries; with any other type the lists stay as
                    // they are and only the strings below are rebuilt.
                    if (type.equalsIgnoreCase("multi")) {
                        if (reminderUnitname.contains(title)) {
                            reminderUnitList.remove("" + position);
                            reminderUnitname.remove(title);

                        } else {
                            // The adapter passes the reminder code, the row position plus one,
                            // and selectedReminder becomes those codes comma-joined; rows 0 and 2
                            // give "1,3". Deselecting matches on the row title.
                            reminderUnitList.add("" + position);
                            reminderUnitname.add(title);

                        }

                    }

                    // Joins the codes with commas and drops the last comma. For example, a single
                    // code "2" becomes "2," and then "2". When nothing is selected the string is
                    // empty and selectedReminder keeps its previous value.
                    StringBuilder sb = new StringBuilder();
                    for (String s : reminderUnitList) {
                        if (s.length() > 0) {
                            sb.append(s + ",");
                        } else {
                            sb.append(s);
                        }
                    }
                    String blockName = sb.toString();
                    if (blockName.length() > 0) {
                        if (blockName.substring(blockName.length() - 1).equalsIgnoreCase(",")) {
                            selectedReminder = blockName.substring(0, blockName.length() - 1);
                        } else {
                            selectedReminder = blockName;
                        }
                    }


                    // Entries of one character or less are appended without a comma; the trailing
                    // comma is trimmed the same way as above. With no titles left, the label is
                    // cleared.
                    if (reminderUnitname.size() > 0) {

                        StringBuilder sb1 = new StringBuilder();
                        for (String s1 : reminderUnitname) {
                            if (s1.length() > 1) {
                                sb1.append(s1 + ",");
                            } else {
                                sb1.append(s1);
                            }
                        }
                        blockName = sb1.toString();
                        if (blockName.length() > 0) {
                            if (blockName.substring(blockName.length() - 1).equalsIgnoreCase(",")) {
                                tvSelectReminder.setText(blockName.substring(0, blockName.length() - 1));
                            } else {
                                tvSelectReminder.setText(blockName);
                            }
                        }


                    } else {
                        tvSelectReminder.setText("");
                    }


                }
            });

        } else {


            // An adapter is created only when the assignee list has rows. Otherwise the recycler
            // gets no adapter here, and adapterTaskAsign keeps whatever it held before, possibly
            // null.
            if (assigneeListResponse.getData() != null && assigneeListResponse.getData().size() > 0) {


                if (getActivity() != null) {
                    adapterTaskAsign = new AdapterTaskAsign(getActivity(), assigneeListResponse.getData(), type, tickCheck, tickCheckMulti);

                }


                mUnitRecyclerView.setAdapter(adapterTaskAsign);
            }


            if (adapterTaskAsign != null)
            adapterTaskAsign.setOnItemClickListener(new TaskAsignClick() {
                @Override
                public void onItemClick(View view, int position, int userrole, String title) {
                    if (type.equalsIgnoreCase("multi")) {
                        // Toggles by display name. A new pick is stored as "position-role", so row
                        // 2 with role 3 gives "2-3". On removal both that form and the bare role
                        // string are tried.
                        if (selectedUnitname.contains(title)) {
                            selectedUnitList.remove(position + "-"+userrole);
                            selectedUnitList.remove("" + userrole);
                            selectedUnitname.remove(title);

                        } else {
                            selectedUnitList.add(position + "-"+userrole);
                            selectedUnitname.add(title);

                        }

                    }

                    StringBuilder sb = new StringBuilder();
                    for (String s : selectedUnitList) {
                        // Every entry the add branch stores is at least three characters long, so
                        // each one gets a comma, and the last comma is then trimmed. For example,
                        // "0-2" and "4-3" give "0-2,4-3". When the list is empty, assigneeId keeps
                        // its previous value.
                        if (s.length() > 1) {
                            sb.append(s + ",");
                        } else {
                            sb.append(s);
                        }
                    }
                    String blockName = sb.toString();
                    if (blockName.length() > 0) {
                        if (blockName.substring(blockName.length() - 1).equalsIgnoreCase(",")) {
                            assigneeId = blockName.substring(0, blockName.length() - 1);
                        } else {
                            assigneeId = blockName;
                        }
                    }


                    // Clearing the label when no names remain makes tv_taskClick reject the
                    // submit, because it checks this text.
                    if (selectedUnitname.size() > 0) {

                        StringBuilder sb1 = new StringBuilder();
                        for (String s1 : selectedUnitname) {
                            if (s1.length() > 1) {
                                sb1.append(s1 + ",");
                            } else {
                                sb1.append(s1);
                            }
                        }
                        blockName = sb1.toString();
                        if (blockName.length() > 0) {
                            if (blockName.substring(blockName.length() - 1).equalsIgnoreCase(",")) {
                                tvSelectAssignee.setText(blockName.substring(0, blockName.length() - 1));
                            } else {
                                tvSelectAssignee.setText(blockName);
                            }
                        }


                    } else {
                        tvSelectAssignee.setText("");
                    }


                }

                @Override
                public void onItemClick(int position, String title) {

                }
            });
        }

    }

    @OnClick(R.id.option_image)
    void white_infoClick() {
        open_tool();
    }

    /**
     * Opens the help document for this screen. It parses the "tool_tip" JSON saved in preferences
     * and takes the file name of the last entry whose feature is "To-Do". An empty name shows a
     * toast; otherwise a web viewer opens at the tooltips folder under the API base URL.
     */
    public void open_tool() {
        // Gson returns null for an empty string, so with nothing stored the check below skips the
        // loop and the tooltip value from any earlier click is used.
        RulesPdfResponse rulesPdfResponse = new Gson().fromJson(Prefs.getString("tool_tip", ""), RulesPdfResponse.class);
        if (rulesPdfResponse != null) {
            if (rulesPdfResponse.getData() != null) {
                for (int i = 0; i < rulesPdfResponse.getData().size(); i++) {
                    if (rulesPdfResponse.getData().get(i).getFeature().equalsIgnoreCase("To-Do")) {
                        tooltip = rulesPdfResponse.getData().get(i).getFileName();
                    }
                }
            }

        }

        // Guards against a null file name from the server entry. The URL is the API base, then
        // "public/uploads/tooltips/", then the file name, and the same value is passed as both
        // docURL and bucket.
        if (tooltip != null) {
            if (tooltip.equalsIgnoreCase("")) {
                ViewUtils.showToast(getActivity(), getString(R.string.tool_tip_message));
            } else {
                Intent intent = new Intent(getActivity(), WebViewerActivity.class);
                intent.putExtra("titleMsg", tooltip);
                String url = RestClient.apiUrl + "public/uploads/tooltips/" + tooltip;
                intent.putExtra("docURL", url);
                intent.putExtra("bucket", RestClient.apiUrl + "public/uploads/tooltips/" + tooltip);
                startActivity(intent);
            }
        }
    }

    /**
     * Receives the notification presenter's result, but does nothing with it.
     */
    @Override
    public void onSuccess(NotificationResponse postResponse) {

    }
}
