/*
 * Receives Firebase Cloud Messaging data messages and, when the stored login flag is true, saves
 * the payload as JSON and posts a system notification for it. onMessageReceived initialises Prefs,
 * checks the flag and passes the message to sendNotification, which reads title, message,
 * requestid, image, requestType and notificationType from the data map. sendNotification maps the
 * numeric notificationType to a target activity with extras, fetches a large icon through
 * getBitmapFromUrl, and wraps the intent in a PendingIntent keyed by a per-message id. On Android
 * O and later it first makes sure a notification channel exists, while the older branch builds
 * without one. The notification manager and the last downloaded bitmap are kept in fields between
 * messages.
 */
package com.app.OurCommunity.firebasenotification;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import com.app.OurCommunity.R;
import com.app.OurCommunity.view.activity.accesscontrol.AccessControlActivity;
import com.app.OurCommunity.view.activity.chat.ChatActivity;
import com.app.OurCommunity.view.activity.forum.DiscusionForumListingActivity;
import com.app.OurCommunity.view.activity.home.HomeActivity;
import com.app.OurCommunity.view.activity.mail.MailActivity;
import com.app.OurCommunity.view.activity.notificationdetail.NotificationDetailActivity;
import com.app.OurCommunity.view.activity.request_access.RequestActivity;
import com.app.OurCommunity.view.activity.ticket.ApprovalActivity;
import com.app.OurCommunity.view.activity.ticket.InsuranceActivity;
import com.app.OurCommunity.view.activity.ticket.IssueReportActivity;
import com.app.OurCommunity.view.activity.ticket.NewsGeneralActivity;
import com.app.OurCommunity.view.activity.ticket.SecurityActivity;
import com.app.OurCommunity.view.activity.ticket.VotingActivity;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.Gson;
import com.pixplicity.easyprefs.library.Prefs;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class MyFirebaseMessagingService extends FirebaseMessagingService {
    private static final String TAG = "MyFirebaseMsgService";
    /**
     * Fetched lazily on the first sendNotification call and reused for later messages handled by
     * this service instance.
     */
    NotificationManager notifManager;
    String image="1536562953.jpg";
    /**
     * Set by sendNotification on each message and passed to setLargeIcon; a null value means the
     * notification has no large icon.
     */
    Bitmap bitmap;
    /**
     * Called when message is received.
     *
     * @param remoteMessage Object representing the message received from Firebase Cloud Messaging.
     */
    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        // Prefs must be built with a context before the static getBoolean and putString calls
        // below can read or write shared preferences.
        new Prefs.Builder()
                .setContext(this)
                .build();

        if (remoteMessage.getData().size() > 0 && remoteMessage.getData()!=null) {
            Boolean isLogin=Prefs.getBoolean("login",false);
            // Only a logged-in user gets the stored payload and the notification; otherwise the
            // message is only logged.
            if (isLogin==true){
                // The whole data map is serialised with Gson, so a payload
                // {"title":"A","notificationType":"6"} is stored as that same JSON object,
                // replacing whatever the previous message stored.
                Prefs.putString("notificationResponse",new Gson().toJson(remoteMessage.getData()));
                sendNotification(remoteMessage);

            }

            if (remoteMessage.getData() != null) {
                // Runs whether or not the user is logged in, so every data message reaches the
                // log.
                Log.d(TAG, "MessageNotification"+remoteMessage.getData());
            }

        }

    }

    /**
     * Downloads and decodes an image over a plain HTTP connection on the calling thread, so the
     * notification is posted only after the download finishes or fails. Any exception, including a
     * null or malformed address or an unreachable host, is caught and turns into a null result,
     * which setLargeIcon accepts as no icon.
     */
    public Bitmap getBitmapFromUrl(String imageUrl) {
        HttpURLConnection connection = null;
        try {
            URL url = new URL(imageUrl);
            connection = (HttpURLConnection) url.openConnection();
            connection.setDoInput(true);
            connection.connect();
            InputStream input = connection.getInputStream();
            // decodeStream returns null when the bytes are not an image it can decode, so a
            // reachable URL can still give a null bitmap.
            Bitmap bitmap1 = BitmapFactory.decodeStream(input);
            input.close();
            return bitmap1;

        } catch (Exception e) {
            e.printStackTrace();
            return null;

        } finally {
            // Runs on both the success and the failure path, so the connection is released even
            // when decoding throws.
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    /**
     * Builds and posts one notification for a data message. The result depends on the
     * notificationType key, which picks the activity opened when the user taps the notification.
     */
    private void sendNotification(RemoteMessage result) {

        // The narrowing cast keeps the low 32 bits of the clock, so the value can be negative; two
        // messages a millisecond apart get ids that differ by one, which keeps them from replacing
        // each other.
        int NOTIFICATION_ID = (int) System.currentTimeMillis();

        // getSystemService needs a live service context, so the manager is fetched here rather
        // than when the field is declared.
        if (notifManager == null) {
            notifManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        }

        NotificationCompat.Builder notificationBuilder = null;


        // Channels exist only from API 26 on; below that the notification is built without one in
        // the else branch.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            NotificationChannel mChannel = notifManager.getNotificationChannel("my_package_channel_1");
            // The channel is created only when the system does not have it yet, because Android
            // keeps a channel's importance and vibration once created and ignores later changes
            // made in code.
            if (mChannel == null) {
                mChannel = new NotificationChannel("my_package_channel_1", "my_package_channel", NotificationManager.IMPORTANCE_HIGH);
                // Configure the notification channel.
                mChannel.setDescription("my_package_first_channel");
                mChannel.enableVibration(true);
                // Android reads this as alternating off and on times in milliseconds, starting
                // with a delay: wait 100, vibrate 200, wait 300, vibrate 400, and so on.
                mChannel.setVibrationPattern(new long[]{100, 200, 300, 400, 500, 400, 300, 200, 400});
                notifManager.createNotificationChannel(mChannel);
            }


            // Binding the builder to the same channel id as above makes the channel's high
            // importance and vibration apply to this notification.
            notificationBuilder = new NotificationCompat.Builder(this, "my_package_channel_1");


            Uri notification = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
            // An empty or whitespace-only value becomes 0, which falls to the default branch of
            // the switch; for example "17" parses to 17 and opens the issue report screen, while "
            // " gives 0 and opens the home screen.
            int notificationType = result.getData().get("notificationType").trim().equalsIgnoreCase("") ? 0 : Integer.parseInt(result.getData().get("notificationType"));

            String title = result.getData().get("title");
            String message = result.getData().get("message");
            String requestid = result.getData().get("requestid");
            String image = result.getData().get("image");
            String requestType = result.getData().get("requestType");

            // PDF attachments get a placeholder image as the large icon
            if (image!=null && image.contains(".pdf")){
                image="http://media.example/d23/94a553b3-01eb-4a70-a88d-160af23b9628.png";

            }
            // Called whether or not an image was sent; with no image the download fails inside
            // getBitmapFromUrl and the field becomes null.
            bitmap=getBitmapFromUrl(image);

            // Only a starting value, since every branch of the switch below, the default included,
            // assigns a new intent.
            Intent intent = new Intent(this, HomeActivity.class);

            switch (notificationType) {

                // Types 1 and 2 open the same detail screen and differ only in the userType and
                // notificationType extras they pass.
                case 1:
                    intent = new Intent(this, NotificationDetailActivity.class);
                    intent.putExtra("userType", "1");
                    intent.putExtra("requestid", requestid);
                    intent.putExtra("notificationType", "1");
                    intent.putExtra("requestType", requestType);
                    break;

                case 2:
                    intent = new Intent(this, NotificationDetailActivity.class);
                    intent.putExtra("userType", "2");
                    intent.putExtra("requestid", requestid);
                    intent.putExtra("notificationType", "2");
                    intent.putExtra("requestType", requestType);

                    break;

                // Types 3 and 4 both open the chat screen without extras, and types 6 and 9 both
                // open the mail screen without extras.
                case 3:
                    intent = new Intent(this, ChatActivity.class);

                    break;

                case 4:
                    intent = new Intent(this, ChatActivity.class);

                    break;

                // Types 5, 7 and 8 pass only requestid and requestType, with no userType extra.
                case 5:
                    intent = new Intent(this, NotificationDetailActivity.class);
                    intent.putExtra("requestid", requestid);
                    intent.putExtra("requestType", requestType);
                    break;


                case 6:
                    intent = new Intent(this, MailActivity.class);
                    break;


                case 7:
                    intent = new Intent(this, NotificationDetailActivity.class);
                    intent.putExtra("requestid", requestid);
                    intent.putExtra("requestType", requestType);
                    break;
                case 8:
                    intent = new Intent(this, NotificationDetailActivity.class);
                    intent.putExtra("requestid", requestid);
                    intent.putExtra("requestType", requestType);

                    break;


                case 9:
                    intent = new Intent(this, MailActivity.class);
                    break;


                // The request id is passed under the key gatepassid, which is the name
                // RequestActivity receives it under.
                case 10:
                    intent = new Intent(this, RequestActivity.class).putExtra("gatepassid", requestid);
                    break;

                // Carries only a boolean marker telling the access control screen it was opened
                // from a notification.
                case 11:
                    intent = new Intent(this, AccessControlActivity.class).putExtra("fromNotification", true);
                    break;

                // Types 16 to 21 each open their own ticket screen with userType "1" and type "0";
                // the category strings do not follow the type order, for example 17 sends category
                // "3" and 18 sends "2".
                case 16:
                    intent = new Intent(this, NewsGeneralActivity.class).putExtra("userType", "1")
                            .putExtra("category", "1")
                            .putExtra("type", "0");
                    break;

                case 17:
                    intent = new Intent(this, IssueReportActivity.class).putExtra("userType", "1")
                            .putExtra("category", "3")
                            .putExtra("type", "0")
                    ;
                    break;

                case 18:
                    intent = new Intent(this, ApprovalActivity.class).putExtra("userType", "1")
                            .putExtra("category", "2")
                            .putExtra("type", "0")
                    ;
                    break;

                case 19:
                    intent = new Intent(this, VotingActivity.class).putExtra("userType", "1")
                            .putExtra("category", "4")
                            .putExtra("type", "0")
                    ;
                    break;

                case 20:
                    intent = new Intent(this, InsuranceActivity.class).putExtra("userType", "1")
                            .putExtra("category", "5")
                            .putExtra("type", "0");
                    break;

                case 21:
                    intent = new Intent(this, SecurityActivity.class).putExtra("userType", "1")
                            .putExtra("category", "6")
                            .putExtra("type", "0")
                    ;
                    break;

                case 22:
                    intent = new Intent(this, DiscusionForumListingActivity.class);

                    break;


                // Types 12 to 15 and any other value not listed, including 0 from an empty field,
                // land here and open the home screen.
                default:
                    intent = new Intent(this, HomeActivity.class);
                    break;

            }

            // setFlags replaces any earlier flags; CLEAR_TOP removes activities that sit above an
            // existing instance of the target in the task when it is opened.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            // Uses the notification id as request code with FLAG_UPDATE_CURRENT, so each
            // notification keeps its own PendingIntent and opens with its own extras.
            PendingIntent pIntent = PendingIntent.getActivity(this, NOTIFICATION_ID, intent, PendingIntent.FLAG_UPDATE_CURRENT);


            // The big text style lets a long message expand beyond the single line that
            // setContentText shows.
            NotificationCompat.BigTextStyle bigTextStyle = new NotificationCompat.BigTextStyle();
            bigTextStyle.setBigContentTitle(title);
            bigTextStyle.bigText(message);
            // On Android O and later the sound set on the builder is overridden by the channel's
            // own sound settings, so setSound matters here only as a fallback.
            notificationBuilder.setSmallIcon(R.drawable.our_community)
                    .setContentTitle(title)
                    .setContentText(message)
                    .setLargeIcon(bitmap)
                    .setStyle(bigTextStyle)
                    .setAutoCancel(true)
                    .setContentIntent(pIntent)
                    .setSound(notification);
        } else {

            Log.i("Harlow", "Notification recieved ");
            // The channel-less builder constructor is used, since channels do not exist below API
            // 26.
            notificationBuilder = new NotificationCompat.Builder(this);
            // Any exception thrown while reading the payload or preparing the intent is caught
            // below, and execution still goes on to build and post the notification with whatever
            // the builder holds by then.
            try {
                Uri notification = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
                int notificationType = result.getData().get("notificationType").trim().equalsIgnoreCase("") ? 0 : Integer.parseInt(result.getData().get("notificationType"));

                String title = result.getData().get("title");
                String message = result.getData().get("message");
                String requestid = result.getData().get("requestid");
                String image = result.getData().get("image");
                String requestType = result.getData().get("requestType");

                // PDF attachments get a placeholder image as the large icon
                if (image!=null && image.contains(".pdf")){
                    image="http://media.example/d23/94a553b3-01eb-4a70-a88d-160af23b9628.png";

                }


                // Downloads only when an image was sent. Otherwise the notification has no large
                // icon.
                if (image!=null) {
                    bitmap = getBitmapFromUrl(image);
                } else {
                    bitmap = null;
                }

                Intent intent = new Intent(this, HomeActivity.class);

                // Same type-to-activity mapping as in the API 26 branch above, so a change to one
                // switch needs the same change in the other.
                switch (notificationType) {

                    case 1:
                        intent = new Intent(this, NotificationDetailActivity.class);
                        intent.putExtra("userType", "1");
                        intent.putExtra("requestid", requestid);
                        intent.putExtra("notificationType", "1");
                        intent.putExtra("requestType", requestType);
                        break;

                    case 2:
                        intent = new Intent(this, NotificationDetailActivity.class);
                        intent.putExtra("userType", "2");
                        intent.putExtra("requestid", requestid);
                        intent.putExtra("notificationType", "2");
                        intent.putExtra("requestType", requestType);

                        break;

                    case 3:
                        intent = new Intent(this, ChatActivity.class);

                        break;

                    case 4:
                        intent = new Intent(this, ChatActivity.class);

                        break;

                    case 5:
                        intent = new Intent(this, NotificationDetailActivity.class);
                        intent.putExtra("requestid", requestid);
                        intent.putExtra("requestType", requestType);
                        break;


                    case 6:
                        intent = new Intent(this, MailActivity.class);
                        break;


                    case 7:
                        intent = new Intent(this, NotificationDetailActivity.class);
                        intent.putExtra("requestid", requestid);
                        intent.putExtra("requestType", requestType);
                        break;
                    case 8:
                        intent = new Intent(this, NotificationDetailActivity.class);
                        intent.putExtra("requestid", requestid);
                        intent.putExtra("requestType", requestType);

                        break;


                    case 9:
                        intent = new Intent(this, MailActivity.class);
                        break;


                    case 10:
                        intent = new Intent(this, RequestActivity.class).putExtra("gatepassid", requestid);
                        break;

                    case 11:
                        intent = new Intent(this, AccessControlActivity.class).putExtra("fromNotification", true);
                        break;

                    case 16:
                        intent = new Intent(this, NewsGeneralActivity.class).putExtra("userType", "1")
                                .putExtra("category", "1")
                                .putExtra("type", "0");
                        break;

                    case 17:
                        intent = new Intent(this, IssueReportActivity.class).putExtra("userType", "1")
                                .putExtra("category", "3")
                                .putExtra("type", "0")
                        ;
                        break;

                    case 18:
                        intent = new Intent(this, ApprovalActivity.class).putExtra("userType", "1")
                                .putExtra("category", "2")
                                .putExtra("type", "0")
                        ;
                        break;

                    case 19:
                        intent = new Intent(this, VotingActivity.class).putExtra("userType", "1")
                                .putExtra("category", "4")
                                .putExtra("type", "0")
                        ;
                        break;

                    case 20:
                        intent = new Intent(this, InsuranceActivity.class).putExtra("userType", "1")
                                .putExtra("category", "5")
                                .putExtra("type", "0");
                        break;

                    case 21:
                        intent = new Intent(this, SecurityActivity.class).putExtra("userType", "1")
                                .putExtra("category", "6")
                                .putExtra("type", "0")
                        ;
                        break;

                    case 22:
                        intent = new Intent(this, DiscusionForumListingActivity.class);

                        break;


                    default:
                        intent = new Intent(this, HomeActivity.class);
                        break;

                }
                if (image != null) {

                    if (image.contains(".pdf")) {

                    }
                }
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                // As in the API 26 branch, the per-message id serves as request code, so
                // FLAG_UPDATE_CURRENT only refreshes extras of a PendingIntent created for this
                // same notification.
                PendingIntent pIntent = PendingIntent.getActivity(this, NOTIFICATION_ID, intent, PendingIntent.FLAG_UPDATE_CURRENT);
                NotificationCompat.BigTextStyle bigTextStyle = new NotificationCompat.BigTextStyle();
                bigTextStyle.setBigContentTitle(title);
                bigTextStyle.bigText(message);
                // Same content as the API 26 branch; the sound set here is what the notification
                // plays, because there is no channel to override it.
                notificationBuilder.setSmallIcon(R.drawable.our_community)
                        .setContentTitle(title)
                        .setContentText(message)
                        .setStyle(bigTextStyle)
                        .setLargeIcon(bitmap)
                        .setAutoCancel(true)
                        .setContentIntent(pIntent)
                        .setSound(notification);

            } catch (Exception ex) {


            }

        }

        // Builds from whichever branch configured the builder, so both API paths converge here.
        Notification notification = notificationBuilder.build();

        // Reusing the per-message id from the PendingIntent lets each message show as its own
        // entry instead of replacing an earlier notification.
        notifManager.notify(NOTIFICATION_ID, notification);


    }

}
