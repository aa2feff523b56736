/*
 * Runs the download controller against a local HTTP server that serves 200 KiB of seeded random
 * bytes. Listener callbacks go into a queue, and expect() drains them in order, waiting up to 10 s
 * for each. With slow set, the server sends one 4096-byte chunk and then blocks on release, so
 * stopMidway can pause or cancel while a transfer is under way. The server starts at the numeric
 * Range offset unless ignoreRange is set, in which case it sends the whole file with status 200.
 * The stored states 3, 4 and 5 are checked after a finished, a paused and a failed download.
 */
package com.garnorio.ccpay.download;

import static org.junit.Assert.*;

import android.app.Activity;

import com.garnorio.ccpay.sdk.CCPaySdk;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.util.List;
import java.util.Random;
import java.util.concurrent.*;

@RunWith(RobolectricTestRunner.class)
public class DownloadControllerTest {
	private static final int CHUNK = 4096;
	/**
	 * Filled from a fixed seed in setUp, so a byte-for-byte comparison catches a missing, repeated
	 * or misplaced range.
	 */
	private final byte[] data = new byte[200 * 1024];
	/**
	 * A copy-on-write list, because server handler threads append while the test thread reads.
	 */
	private final List<String> ranges = new CopyOnWriteArrayList<String>();
	/**
	 * Single use: once counted down, by stopMidway or tearDown, every waiting handler sends its
	 * remaining bytes at once.
	 */
	private final CountDownLatch release = new CountDownLatch(1);
	/**
	 * onProgress adds nothing, so the queue holds only state changes and their order can be
	 * asserted exactly.
	 */
	private final BlockingQueue<String> events = new LinkedBlockingQueue<String>();
	private volatile boolean slow;
	private volatile boolean ignoreRange;
	private HttpServer server;
	private File dest;
	private String url;

	private final DownloadListener listener = new DownloadListener() {
		public void onReady(DownloadInfo i) { events.add("ready"); }
		public void onStarted(DownloadInfo i) { events.add("started"); }
		public void onProgress(DownloadInfo i) { }
		public void onCompleted(DownloadInfo i) { events.add("completed"); }
		public void onFailed(DownloadInfo i, String reason) { events.add("failed " + reason); }
		public void onPaused(DownloadInfo i) { events.add("paused"); }
		public void onCancelled(DownloadInfo i) { events.add("cancelled"); }
	};

	@Before
	public void setUp() throws Exception {
		new Random(7).nextBytes(data);
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		CCPaySdk.getInstance().init(activity);
		// Port 0 lets the system pick a free port; url reads the bound port back below.
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		// A cached pool lets a handler blocked on release coexist with the handler serving the
		// resume request.
		server.setExecutor(Executors.newCachedThreadPool());
		server.createContext("/f.apk", ex -> {
			String range = ex.getRequestHeaders().getFirst("Range");
			ranges.add(range);
			// Dropping all non-digits turns a header such as "bytes=4096-" into 4096, the offset
			// the body starts from.
			int from = ignoreRange ? 0 : Integer.parseInt(range.replaceAll("\\D", ""));
			// Content length is the remaining byte count, e.g. 204800 - 4096 = 200704; 206 answers
			// the range, while 200 means the body starts at byte 0.
			ex.sendResponseHeaders(ignoreRange ? 200 : 206, data.length - from);
			try (OutputStream out = ex.getResponseBody()) {
				// In slow mode only the first chunk goes out before the wait; otherwise everything
				// is written at once and the second write sends zero bytes.
				int first = slow ? CHUNK : data.length - from;
				out.write(data, from, first);
				out.flush();
				// The wait is bounded at 10 s, so a test that never releases cannot hold the
				// handler thread forever.
				if (slow) release.await(10, TimeUnit.SECONDS);
				// After a pause or cancel the client may have closed the connection, so this write
				// can throw; the catch swallows it.
				out.write(data, from + first, data.length - from - first);
			} catch (Exception ignored) {
			}
		});
		server.start();
		url = "http://127.0.0.1:" + server.getAddress().getPort() + "/f.apk";
		dest = new File(activity.getCacheDir(), "f.apk");
		// The controller is a singleton, so tearDown removes this listener to keep later tests
		// from receiving these events.
		DownloadController.getInstance().addListener(listener);
	}

	@After
	public void tearDown() {
		DownloadController.getInstance().removeListener(listener);
		// Frees any handler still blocked in slow mode before the server stops.
		release.countDown();
		server.stop(0);
	}

	private DownloadTask start(String url) {
		// The expected size passed is the full length of the served data.
		return DownloadController.getInstance().startDownload("f", "com.f", url, "", dest.getPath(), "test", data.length);
	}

	private void expect(String... names) throws Exception {
		for (String name : names) {
			// poll returns null on timeout, so a missing event fails as a mismatch against null
			// instead of hanging.
			assertEquals(name, events.poll(10, TimeUnit.SECONDS));
		}
	}

	// 先收到第一块数据, 再暂停/取消, 然后让服务器发送其余数据
	private void stopMidway(DownloadTask task, PauseListener pauseListener, boolean delete) throws Exception {
		// Waits until the first chunk has reached the file, at most 10 s, so the pause lands
		// between the server's two writes.
		long deadline = System.currentTimeMillis() + 10000;
		while (dest.length() < CHUNK && System.currentTimeMillis() < deadline) {
			Thread.sleep(10);
		}
		task.pause(pauseListener, delete);
		release.countDown();
	}

	@Test
	public void downloadsTheServedBytes() throws Exception {
		start(url);
		expect("ready", "started", "completed");
		assertArrayEquals(data, Files.readAllBytes(dest.toPath()));
		// 3 is the state stored after a completed download.
		assertEquals(3, DownloadStorage.getDownloadInfo().state);
	}

	@Test
	public void pauseThenResumeWithRange() throws Exception {
		slow = true;
		DownloadTask task = start(url);
		expect("ready", "started");
		stopMidway(task, new PauseListener() {
			public void onPausing() { events.add("pausing"); }
			public void onPaused() { events.add("pause done"); }
		}, false);
		expect("pausing", "pause done", "paused");
		DownloadInfo info = DownloadStorage.getDownloadInfo();
		// 4 is the state after a pause; the stored byte count lies between one chunk and the full
		// size and equals the file length, so the resume offset matches the disk.
		assertEquals(4, info.state);
		assertTrue(info.currentBytes >= CHUNK && info.currentBytes < data.length);
		assertEquals(info.currentBytes, dest.length());

		slow = false;
		start(url);
		expect("ready", "started", "completed");
		// The resume request must ask for "bytes=<stored count>-", e.g. "bytes=4096-" if exactly
		// one chunk was saved.
		assertEquals("bytes=" + info.currentBytes + "-", ranges.get(ranges.size() - 1));
		assertArrayEquals(data, Files.readAllBytes(dest.toPath()));
		assertEquals(3, DownloadStorage.getDownloadInfo().state);
	}

	@Test
	public void resumeFromServerIgnoringRangeStartsOver() throws Exception {
		slow = true;
		DownloadTask task = start(url);
		expect("ready", "started");
		stopMidway(task, null, false);
		expect("paused");
		slow = false;
		ignoreRange = true;
		start(url);
		expect("ready", "started", "completed");
		// The server sent 200 with the whole body from offset 0; an identical file shows the
		// partial bytes were not kept in front of it.
		assertArrayEquals(data, Files.readAllBytes(dest.toPath()));
	}

	@Test
	public void keepsMillisecondTimes() {
		DownloadInfo info = new DownloadInfo();
		info.downloadUrl = url;
		info.startTime = System.currentTimeMillis();
		// Values one millisecond apart show that storage keeps millisecond precision.
		info.completedTime = info.startTime + 1;
		DownloadStorage.saveDownloadInfo(info);
		assertEquals(info.startTime, DownloadStorage.getDownloadInfo().startTime);
		assertEquals(info.completedTime, DownloadStorage.getDownloadInfo().completedTime);
	}

	@Test
	public void cancelDeletesFileAndClearsUrl() throws Exception {
		slow = true;
		DownloadTask task = start(url);
		expect("ready", "started");
		stopMidway(task, null, true);
		expect("cancelled");
		assertFalse(dest.exists());
		// Cancel with delete clears the stored record as well as removing the file.
		assertNull(DownloadStorage.getDownloadInfo());
	}

	@Test
	public void unreachableUrlFails() throws Exception {
		// Binding and then closing a socket yields a local port with nothing listening, so the
		// connection is refused.
		ServerSocket closed = new ServerSocket(0, 1, java.net.InetAddress.getByName("127.0.0.1"));
		closed.close();
		start("http://127.0.0.1:" + closed.getLocalPort() + "/f.apk");
		expect("ready", "failed 网络异常");
		// 5 is the state stored after a failure.
		assertEquals(5, DownloadStorage.getDownloadInfo().state);
	}
}
