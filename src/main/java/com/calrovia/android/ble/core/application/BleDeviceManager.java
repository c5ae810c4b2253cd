/*
 * Keeps one process-wide manager that reconnects bonded BLE peripherals, scans for new ones, binds
 * them and pushes config updates to them. init must run first, and the public methods that check
 * initialized throw IllegalStateException until it has; releaseResource clears that flag again.
 * Scan results go into searchCache, and bind moves a chosen one into the static peripherals map,
 * which the reconnect loop, lookups and config updates all read. startConnectProcess alternates a
 * timed search with a wait and re-arms itself until every mac is found or stopSearchIfNeeded ends
 * it. DeviceEntry plugins found by ServiceLoader receive this manager in init and are destroyed on
 * release.
 */
package com.calrovia.android.ble.core.application;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.content.IntentFilter;
import android.os.Build;
import android.text.TextUtils;

import com.annimon.stream.Collectors;
import com.annimon.stream.Optional;
import com.annimon.stream.Stream;
import com.calrovia.android.ble.core.BleBroadcastReceiver;
import com.calrovia.android.ble.core.BleClient;
import com.calrovia.android.ble.core.connection.ConnectionStateDispatcher;
import com.calrovia.android.ble.core.aggregate.DeviceEntry;
import com.calrovia.android.ble.core.aggregate.Peripheral;
import com.calrovia.android.ble.core.application.model.enums.BindState;
import com.calrovia.android.ble.core.application.model.enums.ConfigStatus;
import com.calrovia.android.ble.core.application.model.enums.ConnectionState;
import com.calrovia.android.ble.core.application.model.enums.DeviceSource;
import com.calrovia.android.ble.core.factory.DeviceFactory;
import com.calrovia.android.ble.core.log.LogChannel;
import com.calrovia.android.ble.core.log.Logger;
import com.calrovia.android.ble.core.serializer.AbstractConfig;
import com.calrovia.android.ble.core.serializer.AbstractMeasureData;
import com.calrovia.android.ble.core.valueobject.DeviceInfo;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.ServiceLoader;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

@SuppressWarnings("ResultOfMethodCallIgnored")
public class BleDeviceManager {

	/**
	 * Created eagerly when the class loads; with the private constructor, this is the only
	 * instance getDefaultManager hands out.
	 */
	private static BleDeviceManager defaultManager = new BleDeviceManager();

	/**
	 * Ends the search window of the current reconnect round; replaced each round.
	 */
	private Disposable timeoutDisposable;

	/**
	 * Subscription to the bonded-device search of the current reconnect round.
	 */
	private Disposable connectDisposable;

	/**
	 * Pending pause between reconnect rounds; when it fires, the next round starts.
	 */
	private Disposable intervalDisposable;

	/**
	 * Subscription of the scan started by search; disposed before each new scan and by stopSearch.
	 */
	private Disposable searchDisposable;

	/**
	 * Handed to each peripheral when it is connected or bound; peripherals set up earlier keep the
	 * consumer they were given, even after registerDataReceiver replaces this field.
	 */
	private Consumer<AbstractMeasureData> consumer;

	/* 先扫描  记录到这里  绑定时加到 peripherals 中 */
	private Map<String, Peripheral> searchCache = new HashMap<>();

	/* 缓存的peripheral 搜索的时候需要用到*/
	private static Map<String, Peripheral> peripherals = new ConcurrentHashMap<>();

	private BleClient client = BleClient.getClient();

	/**
	 * Fan-out point for connection state: each connected or bound peripheral reports to it, and
	 * receivers registered through this manager are added to it.
	 */
	private ConnectionStateDispatcher innerConnectionStatusReceiver = new ConnectionStateDispatcher();

	/**
	 * Set in init once the plugins are loaded and cleared by releaseResource; it gates repeated
	 * init and the public API.
	 */
	private boolean initialized;

	/**
	 * A copy-on-write set, so iterating it inside search callbacks sees a snapshot even if unBind
	 * or addBondedMac changes it meanwhile.
	 */
	private Set<String> bondedMacs = new CopyOnWriteArraySet<>();

	private BleBroadcastReceiver bleBroadcastReceiver = new BleBroadcastReceiver();

	/**
	 * Plugin instances keyed by their concrete class, filled in init; getDevice looks them up by
	 * that exact class.
	 */
	private Map<Class<? extends DeviceEntry>, DeviceEntry> deviceEntries = new HashMap<>();

	private BleDeviceManager() {

	}

	public static BleDeviceManager getDefaultManager() {
		return defaultManager;
	}

	/**
	 * 初始化
	 *
	 * @param context      上下文
	 * @param appId        分配的appkey
	 * @param userId       userId 发送数据需要用到
	 * @param bondedMacs   已绑定设备mac列表
	 * @param measureDataConsumer 接收测量数据 回调
	 */
	public void init(Context context, String appId, String userId, List<String> bondedMacs, Consumer<AbstractMeasureData> measureDataConsumer) {
		init(context, appId, userId, false, bondedMacs, measureDataConsumer);
	}

	/**
	 * 初始化
	 *
	 * @param context      上下文
	 * @param appId        分配的appkey
	 * @param userId       userId 发送数据需要用到
	 * @param ctei         为 true 时写入 ctei 参数
	 * @param consumer     接收测量数据 回调
	 * @param bondedMacs   已绑定设备mac列表
	 */
	public void init(Context context, String appId, String userId, boolean ctei, List<String> bondedMacs, final Consumer<AbstractMeasureData> consumer) {

		// A second call does nothing at all, so its new consumer and bonded macs are ignored until
		// releaseResource clears the flag.
		if (!initialized) {

			// The application context is kept so registering and unregistering the receiver use
			// the same long-lived context.
			ApplicationContext.context = context.getApplicationContext();

			ApplicationContext.putParams("appId", appId);

			ApplicationContext.putParams("userId", userId);

			// With ctei false no ctei param is written.
			if (ctei) {
				ApplicationContext.putParams("ctei", ctei);
			}
			this.setBondedMacs(bondedMacs);

			// Each DeviceEntry service gets this manager in init and is stored by its class; two
			// providers of the same class leave only the last one in the map.
			ServiceLoader<DeviceEntry> entries = ServiceLoader.load(DeviceEntry.class);
			for (DeviceEntry entry : entries) {
				entry.init(this);
				deviceEntries.put(entry.getClass(), entry);
			}

			initialized = true;

			/* android p 上 需要关闭hidden dialog */
			if (Build.VERSION.SDK_INT >= 28) {
				closeAndroidPDialog();
			}

			this.consumer = consumer;

			/* 注册广播 连接使用 */
			IntentFilter intentFilter = new IntentFilter();
			intentFilter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED);
			intentFilter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED);
			intentFilter.addAction(BluetoothDevice.ACTION_ACL_CONNECTED);
			intentFilter.addAction(BluetoothDevice.ACTION_ACL_DISCONNECT_REQUESTED);
			intentFilter.addAction(BluetoothDevice.ACTION_BOND_STATE_CHANGED);
			intentFilter.addAction(BluetoothDevice.ACTION_ACL_DISCONNECTED);
			intentFilter.addAction(android.content.Intent.ACTION_SCREEN_OFF);
			intentFilter.addAction(android.content.Intent.ACTION_SCREEN_ON);

			ApplicationContext.context.registerReceiver(bleBroadcastReceiver, intentFilter);

			// Starts the reconnect loop for the macs stored above; if Bluetooth is off right now
			// nothing starts.
			connectBondedDevices();

			Logger.i(LogChannel.NOR, "sdk initialized");
		}
	}


	/**
	 * Creates a peripheral through DeviceFactory for each bonded mac not yet cached, then starts
	 * the reconnect loop at round zero with a copy of the macs; does nothing when Bluetooth is
	 * off.
	 */
	public void connectBondedDevices() {

		if (isBluetoothEnabled()) {
			if (bondedMacs == null || bondedMacs.isEmpty()) {
				Logger.e(LogChannel.NOR, "bonded devices is empty");
				return;
			}

			Stream.of(bondedMacs).forEach(mac -> {
				Peripheral p = peripherals.get(mac);
				if (p == null) {
					// 使用 注册的设备类型 创建peripheral 进行连接
					Peripheral peripheral = DeviceFactory.create(mac);
					if (peripheral != null) {
						peripherals.put(mac, peripheral);
					} else {
						// Such a mac stays uncached until the reconnect search finds it and caches
						// the searched instance.
						Logger.i(LogChannel.NOR, "no device type cache device, will create after search");
					}
				}
			});

			// A copy, because the search callback removes found macs from the list it is given;
			// bondedMacs itself stays intact.
			List<String> ids = new ArrayList<>(this.bondedMacs);

			Logger.i(LogChannel.NOR, "connect bonded devices");

			startConnectProcess(ids, 0);
		}
	}

	/**
	 * 尝试连接设备 如果每次循环15秒 如果中间有连接成功的 停止
	 *
	 * @param ids   需要的id list
	 * @param times 循环次数 超过一定次数调整 时间间隔
	 */
	private void startConnectProcess(final List<String> ids, final int times) {


		// Cancels the previous round's search window so only one timeout is pending at a time.
		if (timeoutDisposable != null && !timeoutDisposable.isDisposed()) {
			timeoutDisposable.dispose();
		}

		// t is the 1-based round number and sets both durations below.
		int t = times + 1;

		// Once every mac has been found the list is empty, no round is scheduled and the loop
		// ends.
		if(ids != null && ! ids.isEmpty()){
			// Example: round 1 searches max(5, 14) = 14 s, then waits min(30, 9) = 9 s; from round
			// 10 the search lasts 5 s, and from round 22 the wait is 30 s.
			final int countDown = t;

			//搜索超时后停止搜索 等待一段时间后再次开始搜索
			//搜索时长随次数减少 最少5秒

			timeoutDisposable = Observable.timer(Math.max(5, 15 - countDown), TimeUnit.SECONDS).subscribe(aLong -> {

				// Ends this search window; the next round searches again for the ids still
				// missing.
				client.stopSearch();

				if (intervalDisposable != null && !intervalDisposable.isDisposed()) {
					intervalDisposable.dispose();
				}

				//等待间隔随次数增加 最长30秒
				intervalDisposable = Observable.timer(Math.min(30, countDown + 8), TimeUnit.SECONDS).subscribe(aLong1 -> startConnectProcess(ids, countDown));
			});

			// Drops the previous round's search subscription before subscribing to a new one.
			if (connectDisposable != null && !connectDisposable.isDisposed()) {
				connectDisposable.dispose();
			}

			// The client gets a copy, so ids.remove below doesn't change the list handed to the
			// search.
			connectDisposable = client.search(new ArrayList<>(ids)).subscribe(peripheral -> {

				Logger.i(LogChannel.NOR, peripheral.getId(),
						"searched : " + peripheral.getId());

				// A mac unbound after the loop started can still be found; it is skipped without
				// being removed from ids.
				if (!bondedMacs.contains(peripheral.getId())) {
					Logger.i(LogChannel.NOR, peripheral.getId(), "搜索到可能已经被解绑的设备， 跳过连接");
					return;
				}

				//一旦查询到设备 缓存到 peripherals中
				ids.remove(peripheral.getId());
				// State is read from the cached instance, not the freshly searched one; an
				// uncached mac counts as uninitialized.
				ConnectionState state = ConnectionState.CONNECTION_UNINITIALIZED;
				if (peripherals.containsKey(peripheral.getId())) {
					state = peripherals.get(peripheral.getId()).getConnectionState();
				}
				Logger.i(LogChannel.NOR, peripheral.getId(),
						"connect state : " + state);
				// While already connecting or connected, the cached peripheral is kept and the
				// searched one discarded.
				if (state == ConnectionState.CONNECT_GATT || state == ConnectionState.CONNECTED || state == ConnectionState.CONNECTING) {
					stopSearchIfNeeded();
					return;
				}
				// Otherwise the searched instance replaces any cached one and gets the current
				// data and state receivers before connecting.
				peripheral.setConsumer(consumer);
				peripheral.setConnectionStatusReceivers(innerConnectionStatusReceiver);
				peripherals.put(peripheral.getId(), peripheral);
				// Peripherals that don't allow auto connect are queued on the broadcast receiver,
				// which connects them; the rest connect directly.
				if (!peripheral.isAllowAutoConnect()) {
					bleBroadcastReceiver.add(peripheral.getId());
					bleBroadcastReceiver.connect();
				} else {
					peripheral.connect();
				}
				stopSearchIfNeeded();
			});
		}
	}

	/**
	 * Compares counts only: when the number of cached peripherals whose source isn't INITIALIZED
	 * equals the number of bonded macs, e.g. 3 and 3, the search and all three reconnect
	 * subscriptions are stopped, ending the loop.
	 */
	private void stopSearchIfNeeded() {
		if (Stream.of(peripherals.values()).filter(item -> item.getDeviceSource() != DeviceSource.INITIALIZED).collect(Collectors.toList()).size() == bondedMacs.size()) {
			Logger.i(LogChannel.NOR, "stopSearchIfNeeded true");
			client.stopSearch();
			if (intervalDisposable != null && !intervalDisposable.isDisposed()) {
				intervalDisposable.dispose();
			}
			if (timeoutDisposable != null && !timeoutDisposable.isDisposed()) {
				timeoutDisposable.dispose();
			}
			if (connectDisposable != null && !connectDisposable.isDisposed()) {
				connectDisposable.dispose();
			}
		}
	}

	/**
	 * android P 上会弹出 hidden api 警告 dialog 通过反射关闭.
	 */
	private void closeAndroidPDialog() {
		// Two independent reflection attempts, each only logging on failure: the first makes a
		// PackageParser$Package constructor accessible, the second sets the current
		// ActivityThread's mHiddenApiWarningShown field to true.
		try {
			Class<?> aClass = Class.forName("android.content.pm.PackageParser$Package");
			Constructor declaredConstructor = aClass.getDeclaredConstructor(String.class);
			declaredConstructor.setAccessible(true);
		} catch (Exception e) {
			Logger.e(LogChannel.NOR, e.getMessage());
		}
		try {
			Class cls = Class.forName("android.app.ActivityThread");
			Method declaredMethod = cls.getDeclaredMethod("currentActivityThread");
			declaredMethod.setAccessible(true);
			Object activityThread = declaredMethod.invoke(null);
			Field filed = cls.getDeclaredField("mHiddenApiWarningShown");
			filed.setAccessible(true);
			filed.setBoolean(activityThread, true);
		} catch (Exception e) {
			Logger.e(LogChannel.NOR, e.getMessage());
		}

	}

	/**
	 * ble scan  结果会直接以回调的形式返回
	 * 支持多次调用
	 */
	@SuppressLint("CheckResult")
	public void search(int mills, Consumer<DeviceInfo> consumer) throws IllegalStateException {

		if (!initialized) {
			throw new IllegalStateException("unInitialized");
		}

		// One scan subscription at a time; a new call cancels the previous scan and resets the
		// result cache.
		if (searchDisposable != null && !searchDisposable.isDisposed()) {
			searchDisposable.dispose();
		}

		// Clearing here means bind only accepts devices from the latest scan.
		searchCache.clear();

		// With Bluetooth off nothing reaches consumer and no error is raised, though the cache has
		// already been cleared.
		if (isBluetoothEnabled()) {

			Logger.i(LogChannel.NOR, "search device, timeout mills = " + mills);

			// distinct drops repeated peripherals by equality and bonded macs are filtered out, so
			// consumer sees only new devices; each is cached by id before its DeviceInfo is passed
			// on.
			searchDisposable = client.search(mills).distinct().filter(peripheral -> !bondedMacs.contains(peripheral.getId()))
					.map(peripheral -> {
						searchCache.put(peripheral.getId(), peripheral);
						return peripheral.getDeviceInfo();
					}).subscribeOn(AndroidSchedulers.mainThread()).subscribe(consumer);
		}
	}

	/**
	 * 停止 ble scan
	 */
	public void stopSearch() throws IllegalStateException {

		if (!initialized) {
			throw new IllegalStateException("unInitialized");
		}

		Logger.i(LogChannel.NOR, "stop search");
		if (searchDisposable != null && !searchDisposable.isDisposed()) {
			searchDisposable.dispose();
		}
		// Runs even when no scan subscription is active.
		client.stopSearch();
	}

	/**
	 * 获取已经绑定的设备的deviceInfo
	 *
	 * @return list exception 抛出异常
	 */
	public List<DeviceInfo> getBondedDeviceInfo() {

		if (!initialized) {
			throw new IllegalStateException("unInitialized");
		}

		if (bondedMacs == null || bondedMacs.isEmpty()) {
			return Collections.emptyList();
		}
		// Bonded macs without a cached peripheral are skipped.
		return Stream.of(bondedMacs).map(mac -> peripherals.get(mac)).filter(p -> p != null).map(p -> p.getDeviceInfo()).collect(Collectors.toList());
	}

	/**
	 * 使用mac获取 DeviceInfo
	 *
	 * @param mac exception 抛出异常
	 * @return DeviceInfo
	 */
	public DeviceInfo getDeviceInfoWithMac(String mac) {

		if (!initialized) {
			throw new IllegalStateException("unInitialized");
		}

		// An unbonded mac gives null even if a peripheral for it is cached.
		if (!bondedMacs.contains(mac)) {
			return null;
		}

		// A bonded mac without a cached peripheral returns null.
		Peripheral p = peripherals.get(mac);
		return p == null ? null : p.getDeviceInfo();
	}


	/**
	 * Moves a scanned peripheral into the cached map only if the mac has no entry yet; an existing
	 * entry is kept.
	 */
	public void saveBindIfNecessary(String deviceId) {
		if (!peripherals.containsKey(deviceId) && searchCache.containsKey(deviceId)) {
			peripherals.put(deviceId, searchCache.get(deviceId));
		}
	}

	/**
	 * 绑定设备
	 *
	 * @param deviceInfo       设备信息通过search 获取的信息
	 * @param bindReceiver 绑定结果回调
	 * @throws IllegalStateException 未初始化抛出异常
	 */
	public void bind(final DeviceInfo deviceInfo, final BindReceiver bindReceiver) {

		if (!initialized) {
			throw new IllegalStateException("unInitialized");
		}

		// An empty cache (no results from the latest scan) and an unknown mac both report
		// INVALID_DEVICE through the receiver instead of throwing.
		if (searchCache.isEmpty()) {
			bindReceiver.onReceiveBindState(BindState.INVALID_DEVICE);
			return;
		}

		if (!searchCache.containsKey(deviceInfo.getMac())) {
			bindReceiver.onReceiveBindState(BindState.INVALID_DEVICE);
			return;
		}
		Logger.i(LogChannel.NOR, "bind device");
		final Peripheral peripheral = searchCache.get(deviceInfo.getMac());
		peripheral.setDeviceInfo(deviceInfo);
		// Cached before connecting so lookups by mac find it while binding runs; if the mac
		// already had a cached peripheral, that one stays in the map while this one connects.
		saveBindIfNecessary(deviceInfo.getMac());
		peripheral.setBindReceiver(bindReceiver);
		peripheral.setConnectionStatusReceivers(innerConnectionStatusReceiver);
		peripheral.setConsumer(consumer);
		peripheral.setBinding(true);
		// bondedMacs isn't changed here; addBondedMac is what adds a mac to it.
		peripheral.connect();
	}

	/**
	 * 绑定（恢复出厂）
	 *
	 * @param deviceInfo       设备信息通过search 获取的信息
	 * @param bindReceiver 绑定结果回调
	 * @throws IllegalStateException 未初始化抛出异常
	 */
	public void bindWithRecovery(final DeviceInfo deviceInfo, final BindReceiver bindReceiver) {
		if (!initialized) {
			throw new IllegalStateException("unInitialized");
		}

		if (searchCache.isEmpty()) {
			bindReceiver.onReceiveBindState(BindState.INVALID_DEVICE);
			return;
		}

		if (!searchCache.containsKey(deviceInfo.getMac())) {
			bindReceiver.onReceiveBindState(BindState.INVALID_DEVICE);
			return;
		}
		Logger.i(LogChannel.NOR, "bind device");
		final Peripheral peripheral = searchCache.get(deviceInfo.getMac());
		peripheral.setDeviceInfo(deviceInfo);
		saveBindIfNecessary(deviceInfo.getMac());
		peripheral.setBindReceiver(bindReceiver);
		peripheral.setConnectionStatusReceivers(innerConnectionStatusReceiver);
		peripheral.setConsumer(consumer);
		peripheral.setBinding(true);
		// The only step that differs from bind.
		peripheral.setRecovery(true);
		peripheral.connect();
	}

	/**
	 * 注册 测量数据接收器
	 *
	 * @param measureReceiver Receiver
	 */
	public void registerDataReceiver(Consumer<AbstractMeasureData> measureReceiver) throws IllegalStateException {
		if (!initialized) {
			throw new IllegalStateException("unInitialized");
		}
		this.consumer = measureReceiver;
	}

	/**
	 * 注册 连接状态监听
	 *
	 * @param connectionStateReceiver receiver
	 */
	public void registerConnectionStatusReceiver(ConnectionStateReceiver connectionStateReceiver) {

		if (!initialized) {
			throw new IllegalStateException("unInitialized");
		}
		innerConnectionStatusReceiver.register(connectionStateReceiver);
	}

	/**
	 * 注销 连接状态监听
	 *
	 * @param receiver receiver
	 */
	public void unRegisterConnectionStatusReceiver(ConnectionStateReceiver receiver) {

		if (!initialized) {
			throw new IllegalStateException("unInitialized");
		}
		innerConnectionStatusReceiver.unRegister(receiver);
	}

	/**
	 * 解绑设备 断开连接并清除内存缓存
	 *
	 * @param mac from deviceInfo
	 * @return boolean
	 */

	public boolean unBind(String mac) {

		if (!initialized) {
			throw new IllegalStateException("unInitialized");
		}

		Logger.i(LogChannel.NOR, mac, "unbind device");

		// Removed from bondedMacs first, so a running reconnect search that finds the mac again
		// skips it.
		bondedMacs.remove(mac);

		Peripheral p = peripherals.get(mac);

		if (p != null) {
			p.disconnect();
		}
		peripherals.remove(mac);

		// Always true, also for a mac that was never bound.
		return true;
	}

	/**
	 * 返回连接状态 未找到设备时返回 CONNECTION_UNINITIALIZED
	 *
	 * @param mac from deviceInfo
	 * @return ConnectionState
	 */

	public ConnectionState getDeviceConnectState(String mac) {

		if (!initialized) {
			throw new IllegalStateException("unInitialized");
		}
		if (!peripherals.containsKey(mac)) {
			return ConnectionState.CONNECTION_UNINITIALIZED;
		}

		return Objects.requireNonNull(peripherals.get(mac)).getConnectionState();
	}

	/**
	 * 输入数据 用户输入 高 性别 建立 单向数据通道 更新设备端信息
	 *
	 * @param mac             设备mac 或者recorderId
	 * @param config          设备端config pojo
	 * @param settingReceiver 读写值回调
	 */


	public void updateConfig(String mac, AbstractConfig config, Consumer<ConfigStatus> settingReceiver) {

		if (!initialized) {
			throw new IllegalStateException("unInitialized");
		}
		Logger.i(LogChannel.NOR, mac, "update config " + (config == null ? null : config.getCommand()));

		try {
			// Early outcomes are reported synchronously on the caller's thread; only the latch
			// wait runs on the io scheduler.
			if (config == null) {
				settingReceiver.accept(ConfigStatus.UN_SUPPORT_CONFIG_ITEM);
				return;
			}
			if (!peripherals.containsKey(mac)) {
				settingReceiver.accept(ConfigStatus.DEVICE_NOT_FOUND);
				return;
			}

			CountDownLatch settingLatch = new CountDownLatch(1);

			if (peripherals.get(mac).getConnectionState() != ConnectionState.CONNECTED) {
				settingReceiver.accept(ConfigStatus.DEVICE_NOT_CONNECTED);
				return;
			}
			// The latch goes to the peripheral; the wait below reports SUCCESS only once its count
			// has reached zero.
			peripherals.get(mac).updateConfig(config, settingLatch);

			Observable.create((ObservableOnSubscribe<ConfigStatus>) e -> {
				// Waits at most 3 s off the main thread; if the count hasn't reached zero by then
				// SETTING_TIMEOUT is sent, and either status is delivered on the main thread.
				boolean setSucceed = settingLatch.await(3, TimeUnit.SECONDS);
				if (!setSucceed) {
					e.onNext(ConfigStatus.SETTING_TIMEOUT);
				} else {
					e.onNext(ConfigStatus.SUCCESS);
				}
			}).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(configStatus -> settingReceiver.accept(configStatus));
		} catch (Exception e) {
			// Any exception, including one thrown by settingReceiver itself, is logged and turned
			// into FAILED; a failure of that second call is only logged.
			Logger.e(LogChannel.NOR, mac, Optional.ofNullable(e.getMessage()).orElse("NPE"));
			try {
				settingReceiver.accept(ConfigStatus.FAILED);
			} catch (Exception e1) {
				Logger.e(LogChannel.NOR, mac, Optional.ofNullable(e1.getMessage()).orElse("NPE"));
			}
		}
	}

	public boolean isBluetoothEnabled() {
		return client.isBluetoothEnabled();
	}


	/**
	 * 释放资源
	 */
	public void releaseResource() {
		// Peripherals are disconnected while still cached; the maps and bondedMacs are cleared
		// only at the end, and initialized is reset so init can run again.
		if (!peripherals.isEmpty()) {
			Stream.of(peripherals.values()).forEach(Peripheral::disconnect);
		}

		if (timeoutDisposable != null && !timeoutDisposable.isDisposed()) {
			timeoutDisposable.dispose();
		}
		if (intervalDisposable != null && !intervalDisposable.isDisposed()) {
			intervalDisposable.dispose();
		}
		if (connectDisposable != null && !connectDisposable.isDisposed()) {
			connectDisposable.dispose();
		}
		if (client != null) {
			client.stopSearch();
		}
		bleBroadcastReceiver.release();
		if (deviceEntries != null) {
			for (Map.Entry<Class<? extends DeviceEntry>, DeviceEntry> classDeviceEntryEntry : deviceEntries.entrySet()) {
				classDeviceEntryEntry.getValue().destroy();
			}
		}
		try {
			// unregisterReceiver throws if the receiver isn't registered; that exception is
			// swallowed.
			ApplicationContext.context.unregisterReceiver(bleBroadcastReceiver);
		} catch (Exception ignored) {
		}
		peripherals.clear();
		searchCache.clear();
		bondedMacs.clear();
		initialized = false;
	}

	public void inputDeviceId(String deviceId, String mac) {
	}

	/**
	 * Unlike releaseResource, bondedMacs, searchCache and initialized stay, so
	 * connectBondedDevices can rebuild peripherals from the bonded macs.
	 */
	public void markUserDisconnect() {
		Stream.of(peripherals.values()).forEach(Peripheral::disconnect);
		peripherals.clear();
	}

	/**
	 * A null list leaves the current macs unchanged; otherwise the set is replaced.
	 */
	private void setBondedMacs(List<String> bondedMacs) {
		if (bondedMacs != null) {
			this.bondedMacs.clear();
			this.bondedMacs.addAll(bondedMacs);
		}
	}

	/**
	 * A cached peripheral wins over a scan result with the same mac; null if neither has it.
	 */
	public Peripheral getPeripheral(String mac) {
		Peripheral peripheral = peripherals.get(mac);
		if (peripheral == null) {
			peripheral = searchCache.get(mac);
		}
		return peripheral;
	}

	/**
	 * Returns the live static map, so changes by callers affect the manager directly.
	 */
	public Map<String, Peripheral> getPeripheral() {
		return peripherals;
	}

	/**
	 * Null or empty macs are ignored; adding a mac doesn't start a connection.
	 */
	public void addBondedMac(String mac) {
		if (! TextUtils.isEmpty(mac)) {
			bondedMacs.add(mac);
		}
	}

	public void setDebug(boolean debug) {
		ApplicationContext.putParams("log", debug);
	}

	public BleBroadcastReceiver getBleBroadcastReceiver() {
		return bleBroadcastReceiver;
	}

	public boolean isInitialized() {
		return initialized;
	}

	/**
	 * Keys are the concrete classes from getClass(), so asking for an interface or superclass
	 * returns null.
	 */
	public <T> T getDevice(Class<T> type) {
		return (T) deviceEntries.get(type);
	}

	public Map<Class<? extends DeviceEntry>, DeviceEntry> getDeviceEntries() {
		return deviceEntries;
	}
}
