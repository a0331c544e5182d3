/*
 * Runs a VPN tunnel that hands device traffic to a PacketRouter configured with a proxy host,
 * SOCKS and HTTP ports and routing flags. onStartCommand reads a command and these settings from
 * the intent, establishes the tunnel interface, enters the foreground with a notification and
 * starts packet handling on an IO coroutine scope. stopVpn undoes this and is reached from a stop
 * command, a failed start, onRevoke and onDestroy. The running flag, its static copy isRunning and
 * statusListener tell other code whether the tunnel is up.
 */
package com.zaldario.proxymanvpn.vpn;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.net.VpnService;
import android.os.ParcelFileDescriptor;
import android.util.Log;

import app.zaldario.relay.PacketRouter;
import app.zaldario.relay.VpnConfig;
import app.vpn.ui.VpnSettingsCallback;

import com.zaldario.proxymanvpn.MainActivity;

import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.JobKt;

import scatter.SuspendBlock;

public final class ZaldarioVpnService extends VpnService {
   /**
    * Static, so other components can check the tunnel state without a reference to the service; it
    * is set alongside running.
    */
   public static volatile boolean isRunning;
   /**
    * Receives TRUE once the interface is established and FALSE on every stopVpn call, including
    * repeated ones.
    */
   public static VpnSettingsCallback statusListener;
   /**
    * Guards against a second start: a start request while it is true returns without building
    * another interface.
    */
   public final AtomicBoolean running = new AtomicBoolean(false);
   /**
    * The job is cancelled only in onDestroy, after stopVpn, so packet handling can run for the
    * whole life of the service.
    */
   public final CoroutineScope scope;
   public ParcelFileDescriptor tunInterface;
   public PacketRouter packetRouter;

   public ZaldarioVpnService() {
      this.scope = CoroutineScopeKt.CoroutineScope(JobKt.Job(null).plus(Dispatchers.getIO()));
   }

   @Override
   public final int onStartCommand(Intent intent, int flags, int startId) {
      String command = intent != null ? intent.getStringExtra("command") : null;
      // A stop command tears down the tunnel; a null command or "start" starts it, and any other
      // command is ignored.
      if (Intrinsics.areEqual(command, "stop")) {
         this.stopVpn();
         return 2;
      } else {
         if (!Intrinsics.areEqual(command, "start") && command != null) {
            return 1;
         } else {
            // Missing extras fall back to fixed defaults, so a null intent, as when the service is
            // restarted by the system, still builds a complete config.
            String proxyHost = intent != null ? intent.getStringExtra("proxy_host") : null;
            if (proxyHost == null) {
               proxyHost = "10.0.2.2";
            }

            int socksPort = intent != null ? intent.getIntExtra("socks_port", 8989) : 8989;
            int httpPort = intent != null ? intent.getIntExtra("http_port", 9090) : 9090;
            boolean routeHttpOnly = intent != null ? intent.getBooleanExtra("route_http_only", true) : true;
            boolean proxyModeEnabled = intent != null ? intent.getBooleanExtra("proxy_mode_enabled", true) : true;
            VpnConfig config = new VpnConfig(proxyHost, socksPort, httpPort, routeHttpOnly, proxyModeEnabled);
            if (this.running.get()) {
               Log.d("ZaldarioVpnService", "VPN already running");
               return 1;
            } else {
               Log.d("ZaldarioVpnService", "Starting VPN with config: " + config);

               try {
                  // The single address and the route covering every IPv4 destination send all IPv4
                  // traffic into the tunnel.
                  Builder builder = (new Builder()).setSession("Netlens VPN").setMtu(1500).addAddress("10.255.0.1", 32).addRoute("0.0.0.0", 0).addDnsServer("8.8.8.8").setBlocking(true);
                  Intrinsics.checkNotNullExpressionValue(builder, "setBlocking(...)");
                  // This app's own traffic is excluded so it leaves directly instead of
                  // re-entering the tunnel.
                  builder.addDisallowedApplication(this.getPackageName());
                  this.tunInterface = builder.establish();
                  // establish returns null when the app is not prepared for VPN use, as when
                  // permission was revoked.
                  if (this.tunInterface == null) {
                     Log.e("ZaldarioVpnService", "Failed to establish VPN interface");
                     this.stopVpn();
                     return 1;
                  } else {
                     this.running.set(true);
                     isRunning = true;
                     VpnSettingsCallback listener = statusListener;
                     if (listener != null) {
                        listener.invoke(Boolean.TRUE);
                     }

                     this.startForeground(1, this.buildNotification(config));
                     ParcelFileDescriptor tun = this.tunInterface;
                     // The router and its coroutine are created only once an interface exists.
                     if (tun != null) {
                        this.packetRouter = new PacketRouter(tun, config, this);
                        BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SuspendBlock(this, null, 2));
                     }

                     Log.d("ZaldarioVpnService", "VPN started successfully");
                     return 1;
                  }
               } catch (Exception e) {
                  Log.e("ZaldarioVpnService", "Failed to start VPN", e);
                  this.stopVpn();
                  return 1;
               }
            }
         }
      }
   }

   public final void stopVpn() {
      try {
         Log.d("ZaldarioVpnService", "Stopping VPN");
         this.running.set(false);
         isRunning = false;
         VpnSettingsCallback listener = statusListener;
         if (listener != null) {
            listener.invoke(Boolean.FALSE);
         }

         // The router is stopped and cleared before the descriptor it was built on is closed.
         PacketRouter router = this.packetRouter;
         if (router != null) {
            Log.d("PacketRouter", "Stopping packet router");
            router.running.set(false);
            CoroutineScopeKt.cancel(router.scope, null);
            router.stop();
         }

         this.packetRouter = null;
         ParcelFileDescriptor tun = this.tunInterface;
         if (tun != null) {
            tun.close();
         }

         this.tunInterface = null;
         this.stopForeground(1);
         // stopSelf leads to onDestroy, which calls stopVpn again; the null checks make that
         // second pass only reset flags and notify the listener.
         this.stopSelf();
      } catch (Throwable thrown) {
         throw rethrow(thrown);
      }
   }

   @Override
   public final void onDestroy() {
      super.onDestroy();
      this.stopVpn();
      CoroutineScopeKt.cancel(this.scope, null);
   }

   /**
    * When the user or another VPN app takes over, the tunnel is torn down the same way as for a
    * stop command.
    */
   @Override
   public final void onRevoke() {
      super.onRevoke();
      this.stopVpn();
   }

   @Override
   public final void onCreate() {
      super.onCreate();
      // The channel must exist before startForeground posts a notification on it; creating an
      // existing channel again is harmless.
      NotificationChannel channel = new NotificationChannel("zaldario_vpn_channel", "Netlens VPN", 2);
      channel.setDescription("VPN service for capturing HTTP/HTTPS traffic");
      channel.setShowBadge(false);
      this.getSystemService(NotificationManager.class).createNotificationChannel(channel);
   }

   public final Notification buildNotification(VpnConfig config) {
      Intent launchIntent = new Intent(this, MainActivity.class);
      PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, launchIntent, 201326592);
      // The notification text depends on the proxy mode flag, and tapping it opens MainActivity.
      boolean proxyMode = config.proxyModeEnabled;
      String title = proxyMode ? "Netlens VPN Active" : "VPN Active (Direct)";
      String content = proxyMode ? "Routing traffic to Netlens for inspection" : "Direct internet access (proxy bypassed)";
      Notification notification = (new Notification.Builder(this, "zaldario_vpn_channel")).setContentTitle(title).setContentText(content).setSmallIcon(android.R.drawable.ic_lock_lock).setContentIntent(pendingIntent).setOngoing(true).build();
      Intrinsics.checkNotNullExpressionValue(notification, "build(...)");
      return notification;
   }

   // Rethrows checked exceptions (such as from close()) without declaring them
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
