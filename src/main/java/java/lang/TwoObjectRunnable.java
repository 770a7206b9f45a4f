/*
 * Bundles an action code with up to two objects so that one Runnable type can carry many small
 * deferred tasks. A constructor stores the pair and the code, and run() switches on the code,
 * casts both objects back to the types that branch expects, and calls into them. Some constructors
 * fix the code. Those taking an int leave it to the caller, who must pass a code whose branch
 * casts to the stored argument types, or run() fails with a ClassCastException. The branches cover
 * message counts and statistics, message index and chat-row notifications, prekey upload and
 * identity handling, contact sync, call start, popup dismissal and UI callbacks. The identity
 * branches post further TwoObjectRunnable instances, so that work runs in two steps.
 */
package java.lang;

import core.Logs;
import core.Checks;
import core.StateObserver;
import core.PreKeyStoreManager;
import core.ChatManager;
import core.SignalAddresses;
import core.PreKeyIds;
import core.ObserverRegistry;
import core.ContactNotifier;
import core.ChatJid;
import core.ResultFuture;
import core.EntryCallback;
import core.ObserverHub;
import core.MessageEntry;
import core.MessageCategories;
import core.ObserverIterator;
import core.ChatStatusSync;
import core.ContactObserver;
import core.ChatMessage;
import core.ConversationState;
import core.ChatEvent;
import core.MessageStatsCounter;
import core.PreKeyUploader;
import core.ResultFragment;
import core.StatusHandler;
import core.StatusDispatcher;
import core.JidSetProcessor;
import core.ChatMessageCounts;
import core.ChatMessageCountsRecorder;
import core.CancellableTask;
import core.MessageHandler;
import core.MessageIndexer;
import core.MessageReceiver;
import core.UserActionRunner;
import core.ContactSyncCoordinator;
import core.SentMessage;
import core.WaitDialog;
import core.CallbackRunner;
import core.PopupNotifier;
import core.PreKeyManager;
import core.VoipCommand;
import core.VoipCommands;
import core.ChatInfo;
import core.ChatListCleaner;
import core.CallStarter;
import core.CallRequest;
import core.LoadTask;
import core.FlaggedMessage;
import core.IndexUpdater;
import core.PopupListener;
import core.PreKey;
import core.IdentityUpdate;
import core.ChatStatusCallback;
import core.ResultConsumer;
import core.StatusUpdate;
import core.MessageStatsRow;
import core.PopupNotificationListener;
import core.PendingItem;

import android.app.Dialog;
import android.os.Message;

import androidx.viewpager.widget.ViewPager;

import com.zensadex.Conversation;
import com.zensadex.VerifyTwoFactorAuthCodeDialogFragment;
import com.zensadex.notification.PopupNotification;
import com.lanvedor.jid.DeviceJid;
import com.lanvedor.jid.UserJid;
import com.lanvedor.util.Log;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Callable;

/**
 * Runnable holding two objects; {@link #run()} performs the action selected by {@link #caseId}.
 */
public class TwoObjectRunnable extends RunnableEmptyBase implements Runnable {

	/**
	 * Selects the branch that run() takes. It is set once by the constructor, and any value
	 * without a case makes run() return without doing anything.
	 */
	public final int caseId;
	/**
	 * Usually the object acted upon. For the ResultFuture/Callable constructor it holds the
	 * Callable, and for the Map.Entry constructor it holds the entry.
	 */
	public Object firstArg;
	/**
	 * Usually the argument handed to firstArg's action. It is null for the Map.Entry constructor
	 * and holds the ResultFuture for the Callable constructor.
	 */
	public Object secondArg;

	/**
	 * run() reads this pair with action 46, which registers the observer, or 47, which unregisters
	 * it.
	 */
	public TwoObjectRunnable(ObserverRegistry registry, StateObserver observer, int action) {
		super();
		caseId = action;
		firstArg = registry;
		secondArg = observer;
	}

	/**
	 * Action 8 increments the jid's count with false, and action 10 increments it with true.
	 */
	public TwoObjectRunnable(ChatMessageCountsRecorder recorder, ChatJid jid, int action) {
		super();
		caseId = action;
		firstArg = recorder;
		secondArg = jid;
	}

	/**
	 * Actions 3 and 5 both pass the set unchanged to process().
	 */
	public TwoObjectRunnable(JidSetProcessor processor, Set set, int action) {
		super();
		caseId = action;
		firstArg = processor;
		secondArg = set;
	}

	/**
	 * Actions 38 and 43 reset unread state and may cancel notifications for the jid. Actions 40
	 * and 41 ask the chat updater to update it.
	 */
	public TwoObjectRunnable(MessageReceiver receiver, ChatJid jid, int action) {
		super();
		caseId = action;
		firstArg = receiver;
		secondArg = jid;
	}

	/**
	 * Actions 31 to 34 read this pair. 33 posts a 31 and 34 posts a 32 back through the manager's
	 * handler, so the listener call always comes second.
	 */
	public TwoObjectRunnable(PreKeyManager manager, IdentityUpdate update, int action) {
		super();
		caseId = action;
		firstArg = manager;
		secondArg = update;
	}

	/**
	 * Action 37 adds one to the read count of the message's stats row, and 42 adds one to the
	 * delivered count.
	 */
	public TwoObjectRunnable(MessageReceiver receiver, ChatMessage message, int action) {
		super();
		caseId = action;
		firstArg = receiver;
		secondArg = message;
	}

	/**
	 * Actions 15, 20 and 21 update the indexer. 17 moves the message from the primary to the
	 * secondary index. 19, 22 and 23 notify the message's chat row.
	 */
	public TwoObjectRunnable(MessageHandler handler, ChatMessage message, int action) {
		super();
		caseId = action;
		firstArg = handler;
		secondArg = message;
	}

	public TwoObjectRunnable(MessageReceiver receiver, MessageEntry entry) {
		super();
		caseId = 36;
		firstArg = receiver;
		secondArg = entry;
	}

	public TwoObjectRunnable(IndexUpdater updater, ChatMessage message) {
		super();
		caseId = 24;
		firstArg = updater;
		secondArg = message;
	}

	public TwoObjectRunnable(LoadTask task, ArrayList arraylist) {
		super();
		caseId = 7;
		firstArg = task;
		secondArg = arraylist;
	}

	public TwoObjectRunnable(CallbackRunner runner, Object object) {
		super();
		caseId = 0;
		firstArg = runner;
		secondArg = object;
	}

	public TwoObjectRunnable(ResultFragment fragment, Object object) {
		super();
		caseId = 45;
		firstArg = fragment;
		secondArg = object;
	}

	public TwoObjectRunnable(Conversation conversation,
			UserJid userjid) {
		super();
		caseId = 11;
		firstArg = conversation;
		secondArg = userjid;
	}

	public TwoObjectRunnable(MessageHandler handler, MessageEntry entry) {
		super();
		caseId = 18;
		firstArg = handler;
		secondArg = entry;
	}

	public TwoObjectRunnable(PopupNotifier notifier, ChatJid jid) {
		super();
		caseId = 35;
		firstArg = notifier;
		secondArg = jid;
	}

	public TwoObjectRunnable(ConversationState state, PendingItem item) {
		super();
		caseId = 13;
		firstArg = state;
		secondArg = item;
	}

	/**
	 * Only the entry is stored. run() invokes its key as an EntryCallback with null and leaves
	 * secondArg unused.
	 */
	public TwoObjectRunnable(Map.Entry entry) {
		super();
		caseId = 2;
		firstArg = entry;
		secondArg = null;
	}

	public TwoObjectRunnable(ChatListCleaner cleaner, ArrayList arraylist) {
		super();
		caseId = 12;
		firstArg = cleaner;
		secondArg = arraylist;
	}

	public TwoObjectRunnable(ContactSyncCoordinator coordinator, Map map) {
		super();
		caseId = 27;
		firstArg = coordinator;
		secondArg = map;
	}

	public TwoObjectRunnable(PreKeyManager manager, DeviceJid devicejid) {
		super();
		caseId = 30;
		firstArg = manager;
		secondArg = devicejid;
	}

	public TwoObjectRunnable(ContactSyncCoordinator coordinator, DeviceJid devicejid) {
		super();
		caseId = 29;
		firstArg = coordinator;
		secondArg = devicejid;
	}

	public TwoObjectRunnable(PreKeyUploader uploader, PreKey preKeys[]) {
		super();
		caseId = 25;
		firstArg = uploader;
		secondArg = preKeys;
	}

	public TwoObjectRunnable(ContactSyncCoordinator coordinator, IdentityUpdate update) {
		super();
		caseId = 28;
		firstArg = coordinator;
		secondArg = update;
	}

	public TwoObjectRunnable(MessageReceiver receiver, ChatEvent event) {
		super();
		caseId = 39;
		firstArg = receiver;
		secondArg = event;
	}

	public TwoObjectRunnable(
			VerifyTwoFactorAuthCodeDialogFragment verifytwofactorauthcodedialogfragment,
			WaitDialog waitDialog) {
		super();
		caseId = 44;
		firstArg = verifytwofactorauthcodedialogfragment;
		secondArg = waitDialog;
	}

	public TwoObjectRunnable(UserActionRunner runner, UserJid userjid) {
		super();
		caseId = 48;
		firstArg = runner;
		secondArg = userjid;
	}

	public TwoObjectRunnable(ChatManager manager, ChatJid jid) {
		super();
		caseId = 26;
		firstArg = manager;
		secondArg = jid;
	}

	public TwoObjectRunnable(MessageHandler handler, SentMessage sentMessage) {
		super();
		caseId = 16;
		firstArg = handler;
		secondArg = sentMessage;
	}

	public TwoObjectRunnable(StatusDispatcher dispatcher, StatusUpdate update) {
		super();
		caseId = 49;
		firstArg = dispatcher;
		secondArg = update;
	}

	public TwoObjectRunnable(CallStarter starter, CallRequest request) {
		super();
		caseId = 6;
		firstArg = starter;
		secondArg = request;
	}

	/**
	 * The arguments are stored crosswise, with the Callable in firstArg and the future in
	 * secondArg, which is the layout case 1 reads.
	 */
	public TwoObjectRunnable(ResultFuture future, Callable callable) {
		super();
		caseId = 1;
		secondArg = future;
		firstArg = callable;
	}

	public TwoObjectRunnable(ConversationState state, ChatMessage message) {
		super();
		caseId = 14;
		firstArg = state;
		secondArg = message;
	}

	public TwoObjectRunnable(JidSetProcessor processor, UserJid userjid) {
		super();
		caseId = 4;
		firstArg = processor;
		secondArg = userjid;
	}

	public TwoObjectRunnable(ChatMessageCountsRecorder recorder, List list) {
		super();
		caseId = 9;
		firstArg = recorder;
		secondArg = list;
	}


	@Override
	public void run() {
	    switch (this.caseId) {
	    case 0:
		((CallbackRunner) firstArg).callback.onResult(secondArg);
		return;

	    case 1:
		// Any exception from call() goes into the future instead of escaping run(), so the waiting
		// side receives either the value or the failure.
		try {
		    ((ResultFuture) secondArg)
			    .set(((Callable) firstArg).call());
		} catch (Exception e) {
		    ((ResultFuture) secondArg).setException(e);
		}
		return;

	    case 2:
		((EntryCallback) ((Map.Entry) firstArg).getKey())
			.invoke(null);
		return;

	    case 3:
		((JidSetProcessor) firstArg).process((Set) secondArg);
		return;

	    case 4:
		((JidSetProcessor) firstArg)
			.process(Collections.singleton((UserJid) secondArg));
		return;

	    case 5:
		((JidSetProcessor) firstArg).process((Set) secondArg);
		return;

	    case 6: {
		CallStarter starter = (CallStarter) firstArg;
		CallRequest request = (CallRequest) secondArg;
		// A LinkedHashMap keeps the participants in the order their key set iterates. For example,
		// participants A then B give {A: resolve(A), B: resolve(B)}.
		Map map = new LinkedHashMap();
		Iterator itr = request.participants.keySet()
			.iterator();
		while (itr.hasNext()) {
		    UserJid jid = (UserJid) itr.next();
		    map.put(jid, starter.jidResolver.resolve(jid));
		}
		// The rebuilt request copies every other field and replaces only the participant map. It
		// travels as the obj of an Android Message whose what is 0.
		Message msg = Message.obtain(null, 0,
			new CallRequest(request.callKey, map, request.groupId, request.videoCall,
				request.source, request.options));
		VoipCommands.send(new VoipCommand("start_call", null, msg));
		return;
	    }

	    case 7: {
		LoadTask task = (LoadTask) firstArg;
		ArrayList arraylist = (ArrayList) secondArg;
		ResultConsumer consumer = (ResultConsumer) task.targetRef.get();
		// The result is dropped when the consumer reference is empty or the task's future was
		// cancelled, so a cancelled load never reaches its consumer.
		if (consumer != null && !((CancellableTask) task).future.isCancelled())
			consumer.onLoaded(arraylist);
		return;
	    }

	    case 8: {
		ChatMessageCountsRecorder recorder = (ChatMessageCountsRecorder) firstArg;
		ChatJid jid = (ChatJid) secondArg;
		// Counts are loaded before the increment so the change lands on the stored totals. This
		// case passes false, where the sent-message cases 9 and 10 pass true.
		recorder.counts.ensureLoaded();
		ChatMessageCounts.increment(recorder.counts, jid, false);
		return;
	    }

	    case 9: {
		ChatMessageCountsRecorder recorder = (ChatMessageCountsRecorder) firstArg;
		List list = (List) secondArg;
		Log.i((new StringBuilder(
			"ChatMessageCounts/recordMessageSent jids:")).append(list)
			.toString());
		recorder.counts.ensureLoaded();
		// Each list element is incremented once per occurrence, so a repeated jid counts twice. An
		// empty list still logs and loads but increments nothing.
		Iterator itr = list.iterator();
		while (itr.hasNext()) {
		    UserJid jid = (UserJid) itr.next();
		    ChatMessageCounts.increment(recorder.counts, jid, true);
		}
		return;
	    }

	    case 10: {
		ChatMessageCountsRecorder recorder = (ChatMessageCountsRecorder) firstArg;
		ChatJid jid = (ChatJid) secondArg;
		Logs.logWithJid(
			"ChatMessageCounts/recordMessageSent jid:", jid);
		recorder.counts.ensureLoaded();
		ChatMessageCounts.increment(recorder.counts, jid, true);
		return;
	    }

	    case 11: {
		Conversation conversation = (Conversation) firstArg;
		UserJid userjid = (UserJid) secondArg;
		ChatMessage lastMessage = conversation.messageLookup.findLastMessage(userjid);
		// The flag is written only when it disagrees with the last message. For example, a flagged
		// jid whose last message is null gets cleared, and a jid that already matches causes no
		// write.
		boolean flagged = conversation.jidFlags.isFlagged(userjid);
		// The message counts as flagged only when it exists, is a FlaggedMessage and has its flag
		// set.
		boolean messageFlagged = lastMessage != null
			&& (lastMessage instanceof FlaggedMessage)
			&& ((FlaggedMessage) lastMessage).flag;
		// Brings the jid flag in line with the last message.
		if (flagged && !messageFlagged)
			conversation.jidFlags.setFlagged(userjid, false);
		else if (!flagged && messageFlagged)
			conversation.jidFlags.setFlagged(userjid, true);
		return;
	    }

	    case 12: {
		ChatListCleaner cleaner = (ChatListCleaner) firstArg;
		ArrayList arraylist = (ArrayList) secondArg;
		// An empty list skips the loop. For each jid, the chat is first marked inactive, and only
		// then does the loop's update clause send notifyChat(4, jid, 0L, 0), so listeners see the
		// new state.
		if (!arraylist.isEmpty()) {
		    ChatJid jid;
		    for (Iterator itr = arraylist.iterator(); itr
			    .hasNext(); cleaner.owner.chatNotifier.notifyChat(4, jid, 0L, 0)) {
			jid = (ChatJid) itr.next();
			cleaner.owner.chatState.setActive(jid, false);
		    }

		}
		return;
	    }

	    case 13: {
		ConversationState state = (ConversationState) firstArg;
		PendingItem item = (PendingItem) secondArg;
		// Drops the given pending item from the conversation's pending collection.
		state.pendingItems.remove(item);
		return;
	    }

	    case 14: {
		ConversationState state = (ConversationState) firstArg;
		ChatMessage message = (ChatMessage) secondArg;
		// The refresh is keyed by the message's remote jid, so any message of a chat refreshes
		// that whole chat.
		state.chatRefresher.refresh(message.key.remoteJid);
		return;
	    }

	    case 15: {
		MessageHandler handler = (MessageHandler) firstArg;
		ChatMessage message = (ChatMessage) secondArg;
		handler.indexer.update(message);
		return;
	    }

	    case 16: {
		MessageHandler handler = (MessageHandler) firstArg;
		SentMessage sentMessage = (SentMessage) secondArg;
		// Adds one to the sent count, in the same row layout that cases 37 and 42 use for read and
		// delivered counts.
		MessageStatsCounter counter = handler.statsCounter;
		int type = MessageCategories.typeOf(sentMessage);
		int origin = MessageCategories.originOf(sentMessage);
		// Read-modify-write of the stats row for the current period
		synchronized (counter) {
		    long period = counter.getPeriod();
		    int bucket = counter.getBucket();
		    MessageStatsRow row = counter.statsTable.load(period, type, bucket, origin, false);
		    row.sentCount += 1L;
		    counter.statsTable.save(period, type, bucket, origin, false, row);
		}
		// Delivery is reported after the lock is released, stamped with the reporter's own clock.
		handler.deliveryReporter.report(sentMessage, false, handler.deliveryReporter.clock
			.now(true));
		return;
	    }

	    case 17: {
		MessageHandler handler = (MessageHandler) firstArg;
		ChatMessage message = (ChatMessage) secondArg;
		MessageIndexer indexer = handler.indexer;
		// Removing before adding moves the message between indexes rather than copying it. Case 24
		// does the same through the updater's host.
		indexer.primaryIndex.removeMessage(message);
		indexer.secondaryIndex.addMessage(message);
		return;
	    }

	    case 18: {
		MessageHandler handler = (MessageHandler) firstArg;
		MessageEntry entry = (MessageEntry) secondArg;
		handler.messageCache.put(entry);
		handler.chatNotifier.notifyMessage(entry);
		return;
	    }

	    case 19: {
		MessageHandler handler = (MessageHandler) firstArg;
		ChatMessage message = (ChatMessage) secondArg;
		ChatJid jid = message.key.remoteJid;
		// A message without a remote jid fails here, before any position lookup.
		Checks.checkNotNull(jid);
		int position = handler.chatPositions.positionOf(jid);
		// A position of -1 skips the notification. Otherwise a type-10 chat notification is sent
		// carrying the found position.
		if (position != -1)
			handler.chatNotifier.notifyChat(10, message.key.remoteJid,
				0L, position);
		return;
	    }

	    case 20: {
		MessageHandler handler = (MessageHandler) firstArg;
		ChatMessage message = (ChatMessage) secondArg;
		handler.indexer.update(message);
		return;
	    }

	    case 21: {
		MessageHandler handler = (MessageHandler) firstArg;
		ChatMessage message = (ChatMessage) secondArg;
		handler.indexer.update(message);
		return;
	    }

	    case 22: {
		MessageHandler handler = (MessageHandler) firstArg;
		ChatMessage message = (ChatMessage) secondArg;
		ChatJid jid = message.key.remoteJid;
		Checks.checkNotNull(jid);
		int position = handler.chatPositions.positionOf(jid);
		if (position != -1)
			handler.chatNotifier.notifyChat(10, message.key.remoteJid,
				0L, position);
		return;
	    }

	    case 23: {
		MessageHandler handler = (MessageHandler) firstArg;
		ChatMessage message = (ChatMessage) secondArg;
		ChatJid jid = message.key.remoteJid;
		Checks.checkNotNull(jid);
		int position = handler.chatPositions.positionOf(jid);
		if (position != -1)
			handler.chatNotifier.notifyChat(10, message.key.remoteJid,
				0L, position);
		return;
	    }

	    case 24: {
		IndexUpdater updater = (IndexUpdater) firstArg;
		ChatMessage message = (ChatMessage) secondArg;
		MessageIndexer indexer = updater.host.indexer;
		indexer.primaryIndex.removeMessage(message);
		indexer.secondaryIndex.addMessage(message);
		return;
	    }

	    case 25: {
		PreKeyUploader uploader = (PreKeyUploader) firstArg;
		PreKey preKeys[] = (PreKey[]) secondArg;
		PreKeyStoreManager store = uploader.store;
		// The thread guard is checked before the store is touched, and again just before the table
		// write.
		store.threadGuard.check();
		// A null or empty array only logs a warning. The upload flags below are still cleared and
		// an upload is still scheduled.
		if (preKeys == null || preKeys.length == 0) {
		    Log.w("tried to mark an empty list of preKeys as sent to server");
		} else {
			int ids[] = new int[preKeys.length];
			for (int k = 0; k < preKeys.length; k++)
				ids[k] = PreKeyIds
						.toInt(preKeys[k].id);

			store.threadGuard.check();
			store.preKeyTable.markSent(ids);
		}
		// The pending and retry flags are cleared together, and only while pending is set.
		if (uploader.uploadPrefs.isPending()) {
		    uploader.uploadPrefs.setPending(false);
		    uploader.uploadPrefs.setRetry(false);
		}
		// A delay of zero asks for the next upload check right away, whatever happened above.
		uploader.scheduleUpload(0L);
		return;
	    }

	    case 26: {
		ChatManager manager = (ChatManager) firstArg;
		ChatJid jid = (ChatJid) secondArg;
		manager.refreshChat(jid, null);
		return;
	    }

	    case 27: {
		ContactSyncCoordinator coordinator = (ContactSyncCoordinator) firstArg;
		Map map = (Map) secondArg;
		// Contact changes are applied first, then the contact notifier is posted to the main
		// thread, and only after that are chats rescanned.
		coordinator.contactStore.applyChanges(map);
		coordinator.mainThread.handler
			.post(new OneObjectRunnable(
				(ObserverHub) coordinator.contactNotifier));
		ChatStatusSync sync = coordinator.chatStatusSync;
		ChatStatusCallback callback = new ChatStatusCallback(coordinator);
		// The chat rescan must run off the main thread, while the observer notification is handed
		// to the main-thread handler.
		Checks.checkBackgroundThread();
		for (Iterator itr = sync.chatStore
			.allChats()
			.iterator(); itr.hasNext();) {
		    ChatJid jid = (ChatJid) itr
			    .next();
		    ChatInfo info = sync.chatStore
			    .getChatInfo(jid);
		    // A chat with no stored info is treated as status 0. Each chat whose status is not 1
		    // gets a task on the sync executor sharing one callback, so statuses 0, 1 and 2
		    // produce two tasks.
		    int status = info != null ? info.status
			    : 0;
		    if (status != 1)
			sync.executor.execute(
				new ThreeObjectRunnable(sync, jid, callback), 33);
		}

		return;
	    }

	    case 28: {
		ContactSyncCoordinator coordinator = (ContactSyncCoordinator) firstArg;
		IdentityUpdate update = (IdentityUpdate) secondArg;
		coordinator.keyStore.save(update);
		return;
	    }

	    case 29: {
		ContactSyncCoordinator coordinator = (ContactSyncCoordinator) firstArg;
		DeviceJid devicejid = (DeviceJid) secondArg;
		ContactNotifier notifier = coordinator.contactNotifier;
		UserJid userjid = devicejid.userJid;
		// Observers are called only on the main thread. Each one receives onContactChanged and
		// then onDevicesChanged for the user behind the device jid.
		Checks.checkMainThread();
		ObserverIterator itr = (ObserverIterator) notifier.observers.iterator();
		while (itr.hasNext()) {
		    ContactObserver observer = (ContactObserver) itr
			    .next();
		    observer.onContactChanged(userjid);
		    observer.onDevicesChanged(userjid);
		}

		return;
	    }

	    case 30: {
		PreKeyManager manager = (PreKeyManager) firstArg;
		DeviceJid devicejid = (DeviceJid) secondArg;
		manager.refreshDevice(devicejid);
		return;
	    }

	    case 31: {
		PreKeyManager manager = (PreKeyManager) firstArg;
		IdentityUpdate update = (IdentityUpdate) secondArg;
		// A null update is skipped here, whereas case 32 passes its update on without a check.
		if (update != null)
			manager.identityListener.onIdentity(update);
		return;
	    }

	    case 32: {
		PreKeyManager manager = (PreKeyManager) firstArg;
		IdentityUpdate update = (IdentityUpdate) secondArg;
		manager.identityListener.onIdentity(update);
		return;
	    }

	    case 33: {
		PreKeyManager manager = (PreKeyManager) firstArg;
		IdentityUpdate update = (IdentityUpdate) secondArg;
		Log.i("appending additional prekeys");
		PreKeyStoreManager store = manager.store;
		store.threadGuard.check();
		// New prekeys are generated only when none remain unsent, so the upload that follows has
		// keys to send once the store has run out.
		if (!store.preKeyState.hasUnsent()) {
		    Log.i("no unsent prekeys; generating some new ones");
		    manager.store.generatePreKeys();
		}
		manager.uploader.upload();
		// After the upload, the listener call is posted through the manager's handler as case 31,
		// which ignores a null update.
		manager.handler.post(new TwoObjectRunnable(
			manager, update, 31));
		return;
	    }

	    case 34: {
		PreKeyManager manager = (PreKeyManager) firstArg;
		IdentityUpdate update = (IdentityUpdate) secondArg;
		PreKeyStoreManager store = manager.store;
		// The session for the update's device is reset only when one is stored. Either way, the
		// listener is then told through case 32 on the manager's handler.
		if (store.loadSession(SignalAddresses.fromDeviceJid(
			DeviceJid.of(update.jid))) != null) {
		    manager.sessionManager.reset(new DeviceJid[] { DeviceJid.of(update.jid)}, true);
		}
		manager.handler.post(new TwoObjectRunnable(
			manager, update, 32));
		return;
	    }

	    case 35: {
		PopupNotifier notifier = (PopupNotifier) firstArg;
		ChatJid jid = (ChatJid) secondArg;
		PopupListener listener = notifier.popupState.listener;
		if (listener != null) {
		    PopupNotification popupnotification = ((PopupNotificationListener) listener).activity;
		    if (popupnotification == null)
			    throw null;
		    // Matching messages are gathered during the loop and removed in one call after it.
		    // Messages without a remote jid never match.
		    ArrayList removed = new ArrayList();
		    for (Iterator itr = popupnotification.messages.iterator(); itr
			    .hasNext();) {
			ChatMessage message = (ChatMessage) itr
				.next();
			ChatJid messageJid = message.key.remoteJid;
			if (messageJid != null && messageJid
				.equals(jid)) {
			    // The key of each removed message is kept in removedKeys.
			    popupnotification.removedKeys
				    .add(message.key);
			    removed.add(message);
			}
		    }

		    popupnotification.messages
			    .removeAll(removed);
		    // The adapter is refreshed and set again, with the pager back on its first page, so
		    // the pages reflect the shortened list.
		    popupnotification.pagerAdapter.contentState
			    .refresh();
		    ViewPager pager = popupnotification.pager;
		    pager.setAdapter(popupnotification.pagerAdapter);
		    pager.setCurrentItem(0);
		    // The chat is recorded as dismissed. When no messages remain, notifications are
		    // cleared and the popup finishes.
		    popupnotification.dismissedChats.add(jid);
		    if (popupnotification.messages.isEmpty()) {
			popupnotification.clearNotifications();
			popupnotification.finish();
		    }
		}
		return;
	    }

	    case 36: {
		MessageReceiver receiver = (MessageReceiver) firstArg;
		MessageEntry entry = (MessageEntry) secondArg;
		// Wraps the single entry in a one-element list so it goes through the batch path.
		ArrayList arraylist = new ArrayList();
		arraylist.add(entry);
		receiver.messageBatcher.process(arraylist);
		return;
	    }

	    case 37: {
		MessageReceiver receiver = (MessageReceiver) firstArg;
		ChatMessage message = (ChatMessage) secondArg;
		MessageStatsCounter counter = receiver.statsCounter;
		int type = MessageCategories.typeOf(message);
		int origin = MessageCategories.originOf(message);
		// Read-modify-write of the stats row for the current period
		synchronized (counter) {
		    long period = counter.getPeriod();
		    int bucket = counter.getBucket();
		    MessageStatsRow row = counter.statsTable.load(period, type, bucket, origin, false);
		    row.readCount += 1L;
		    counter.statsTable.save(period, type, bucket, origin, false, row);
		}
		return;
	    }

	    case 38: {
		MessageReceiver receiver = (MessageReceiver) firstArg;
		ChatJid jid = (ChatJid) secondArg;
		// Unread state for the chat is reset with false and 0. Its notification is cancelled only
		// when isEnabled(3) returns true.
		receiver.unreadTracker.reset(jid, false, 0L);
		if (receiver.notificationController.isEnabled(3))
			receiver.notificationController.cancel(jid, false);
		return;
	    }

	    case 39:
		((MessageReceiver) firstArg).handleEvent((ChatEvent) secondArg);
		return;

	    case 40:
		((MessageReceiver) firstArg).chatUpdater
			.update((ChatJid) secondArg);
		return;

	    case 41:
		((MessageReceiver) firstArg).chatUpdater
			.update((ChatJid) secondArg);
		return;

	    case 42: {
		MessageReceiver receiver = (MessageReceiver) firstArg;
		ChatMessage message = (ChatMessage) secondArg;
		MessageStatsCounter counter = receiver.statsCounter;
		int type = MessageCategories.typeOf(message);
		int origin = MessageCategories.originOf(message);
		// Read-modify-write of the stats row for the current period
		synchronized (counter) {
		    long period = counter.getPeriod();
		    int bucket = counter.getBucket();
		    MessageStatsRow row = counter.statsTable.load(period, type, bucket, origin, false);
		    row.deliveredCount += 1L;
		    counter.statsTable.save(period, type, bucket, origin, false, row);
		}
		return;
	    }

	    case 43: {
		MessageReceiver receiver = (MessageReceiver) firstArg;
		ChatJid jid = (ChatJid) secondArg;
		receiver.unreadTracker.reset(jid, false, 0L);
		if (receiver.notificationController.isEnabled(3))
			receiver.notificationController.cancel(jid, false);
		return;
	    }

	    case 44: {
		VerifyTwoFactorAuthCodeDialogFragment verifytwofactorauthcodedialogfragment = (VerifyTwoFactorAuthCodeDialogFragment) firstArg;
		Dialog dialog = (WaitDialog) secondArg;
		// The dialog is dismissed only if it is showing. The fragment is then told that
		// verification is done either way.
		if (dialog.isShowing())
			dialog.dismiss();
		verifytwofactorauthcodedialogfragment.onVerificationDone();
		return;
	    }

	    case 45: {
		ResultFragment fragment = (ResultFragment) firstArg;
		// Passes the stored value straight to the fragment, null included.
		fragment.onValue(secondArg);
		return;
	    }

	    case 46: {
		ObserverRegistry registry = (ObserverRegistry) firstArg;
		StateObserver observer = (StateObserver) secondArg;
		registry.register(observer);
		return;
	    }

	    case 47: {
		ObserverRegistry registry = (ObserverRegistry) firstArg;
		StateObserver observer = (StateObserver) secondArg;
		registry.unregister(observer);
		return;
	    }

	    case 48: {
		UserActionRunner runner = (UserActionRunner) firstArg;
		UserJid userjid = (UserJid) secondArg;
		runner.manager.apply(userjid);
		return;
	    }

	    case 49: {
		StatusDispatcher dispatcher = (StatusDispatcher) firstArg;
		StatusUpdate update = (StatusUpdate) secondArg;
		((StatusHandler) dispatcher.handler).handle(update);
		return;
	    }
	    // Any code without a case returns without touching either argument.
	    default:
		return;
		}
	}
	
}
