/*
 * A single Runnable that carries a numeric task kind, a target object and an argument; run()
 * switches on the kind to do one small job. The jobs are updating search UI state, adding chat
 * messages to a collection, loading or registering chats, removing chats and telling the
 * connection, notifying chat observers on the main thread, and wrapping another Runnable with
 * thread tracking, an executor hand-off or a thread priority. Most constructors fix the kind, but
 * those taking an int let the caller's number pick the case. Some cases post a further
 * TaskRunnable: kind 3 posts kind 2 and kind 9 posts kind 8, which moves work between the
 * background and the handler thread.
 */
package java.lang;

import core.Preconditions;
import core.ListenerSet;
import core.TaskExecutor;
import core.PriorityConfig;
import core.TrackedExecutor;
import core.MainHandlerHolder;
import core.IteratorWrapper;
import core.ChatConnection;
import core.ChatMessage;
import core.ConversationStore;
import core.ReadCache;
import core.ReadCacheEntries;
import core.ChatHandlerHolder;
import core.ChatListController;
import core.ChatUtils;
import core.ChatRepository;
import core.ChatCollection;
import core.TextMessage;
import core.SearchResult;
import core.SearchTask;
import core.ChatLookupRequest;
import core.ChatRemoveRequest;
import core.ChatEntry;
import core.ChatInfo;
import core.ResultListener;
import core.ChatObserver;
import core.ChatEvent;
import core.SearchQuery;

import android.os.Message;

import com.zensadex.search.SearchFragment;
import com.zensadex.search.SearchViewModel;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public class TaskRunnable extends RunnableEmptyBase implements Runnable {

    // Selects which of the tasks in run() is performed.
    public final int taskKind;
    /**
     * The object the chosen case acts on; for kind 16 this is the SearchQuery built in the
     * constructor, not an object passed in.
     */
    public Object target;
    /**
     * The data handed to the case; its type depends on taskKind, and run() casts it without
     * checking.
     */
    public Object argument;

    public TaskRunnable(TaskExecutor executor, Runnable runnable) {
        super();
        this.taskKind = 14;
        this.target = executor;
        this.argument = runnable;
    }

    public TaskRunnable(PriorityConfig priorityConfig, Runnable runnable) {
        super();
        this.taskKind = 15;
        this.target = priorityConfig;
        this.argument = runnable;
    }

    /**
     * The int becomes taskKind; run() casts target to TrackedExecutor only in cases 12 (run under
     * its lock with thread tracking) and 13 (execute through it).
     */
    public TaskRunnable(TrackedExecutor trackedExecutor, Runnable runnable, int argInt) {
        super();
        this.taskKind = argInt;
        this.target = trackedExecutor;
        this.argument = runnable;
    }

    /**
     * The int becomes taskKind; cases 7, 8, 9 and 10 are the ones that read target as a
     * ConversationStore and argument as a Collection.
     */
    public TaskRunnable(ConversationStore conversationStore, Collection collection, int argInt) {
        super();
        this.taskKind = argInt;
        this.target = conversationStore;
        this.argument = collection;
    }

    public TaskRunnable(ChatListController chatListController, ChatEvent chatEvent) {
        super();
        this.taskKind = 11;
        this.target = chatListController;
        this.argument = chatEvent;
    }

    /**
     * The int becomes taskKind; cases 4 (load the chat) and 6 (register it and send a lookup) read
     * this pair.
     */
    public TaskRunnable(ChatRepository chatRepository, ChatInfo chatInfo, int argInt) {
        super();
        this.taskKind = argInt;
        this.target = chatRepository;
        this.argument = chatInfo;
    }

    /**
     * The int becomes taskKind; case 2 stores the message directly and case 3 filters it first.
     */
    public TaskRunnable(ChatCollection chatCollection, ChatMessage chatMessage, int argInt) {
        super();
        this.taskKind = argInt;
        this.target = chatCollection;
        this.argument = chatMessage;
    }

    /**
     * Unlike the other constructors, the passed object goes into a new SearchQuery stored as
     * target, while the task is kept as argument, because case 16 reads the cancellation state
     * from the query.
     */
    public TaskRunnable(SearchTask searchTask, Object obj) {
        super();
        this.taskKind = 16;
        this.argument = searchTask;
        this.target = new SearchQuery(obj);
    }

    public TaskRunnable(ResultListener resultListener, List list) {
        super();
        this.taskKind = 5;
        this.target = resultListener;
        this.argument = list;
    }

    public TaskRunnable(SearchFragment searchFragment, Integer categoryType) {
        super();
        this.taskKind = 0;
        this.target = searchFragment;
        this.argument = categoryType;
    }

    public TaskRunnable(SearchViewModel searchViewModel, SearchResult searchResult) {
        super();
        this.taskKind = 1;
        this.target = searchViewModel;
        this.argument = searchResult;
    }


    @Override
    public final void run() {
        boolean isCanceled;
        switch (taskKind) {
            case 0:
                SearchFragment searchFragment = (SearchFragment) target;
                int categoryType = ((Integer) argument).intValue();
                // The tab is selected before the refresh, so refreshResults sees the new category.
                searchFragment.searchController.selectTab(categoryType);
                searchFragment.refreshResults();
                return;
            case 1:
                SearchViewModel searchViewModel = (SearchViewModel) target;
                SearchResult searchResult = (SearchResult) argument;

                // The result is published first; the two flags are then consumed once each, so
                // only the first result after a flag is set resets the position to 0 or fires the
                // notify event.
                searchViewModel.searchResult.update(searchResult);
                if (searchViewModel.shouldResetPosition.get()) {
                    searchViewModel.shouldResetPosition.set(false);
                    searchViewModel.position.update(Integer.valueOf(0));
                }
                if (searchViewModel.shouldNotify.get()) {
                    searchViewModel.shouldNotify.set(false);
                    searchViewModel.notifyEvent.update(true);
                    return;
                }
                return;
        case 2:
            ChatCollection chatCollection = (ChatCollection) target;
            ChatMessage chatMessage = (ChatMessage) argument;
            
            // Messages are keyed by id, so a message whose id is already present is dropped and no
            // change notification fires.
            if (!chatCollection.messagesById.containsKey(chatMessage.key.id)) {
                chatCollection.messagesById.put(chatMessage.key.id, chatMessage);
                chatCollection.notifyChanged();
                return;
            }
            return;
        case 3:
            ChatCollection chatCollection2 = (ChatCollection) target;
            ChatMessage chatMessage2 = (ChatMessage) argument;
            
            // Nothing happens while settings are disabled. A non-text message is re-posted as kind
            // 2 to the collection's handler, so the map is only touched there. A text message goes
            // to StringTaskRunnable only if its text is non-null.
            if (chatCollection2.settings.isEnabled()) {
                if (!(chatMessage2 instanceof TextMessage)) {
                    TaskRunnable m = new TaskRunnable(
                        chatCollection2, chatMessage2, 2
                    );
                    chatCollection2.handler.post(m);
                    return;
                }
                String str = ((TextMessage) chatMessage2).text;
                if (str != null) {
                    chatCollection2.handler.post(
                        new StringTaskRunnable(
                            chatCollection2, str
                        )
                    );
                    return;
                }
                return;
            }
            return;
        case 4:
            ((ChatRepository) target).loadChat((ChatInfo) argument);
            return;
        case 5:
            ((ResultListener) target).onResults((List) argument);
            return;
        case 6:
            ChatRepository chatRepository = (ChatRepository) target;
            ChatInfo chatInfo = (ChatInfo) argument;
            String str2 = chatInfo.jid;
            // A chat without a jid is skipped: no entry, no handler task and no lookup request.
            if (str2 != null) {
                // The entry pairs the jid with what entryResolver returns for it, and is added
                // before the chat list is serialized below, so the encoded list includes this
                // chat.
                chatRepository.addEntry(
                    new ChatEntry(
                        str2, chatRepository.entryResolver.resolve(str2), chatInfo
                    )
                );
                MainHandlerHolder mainHandlerHolder2 = chatRepository.mainHandlerHolder;
                ChatHandlerHolder chatHandlerHolder = chatRepository.chatHandlerHolder;
                ObjectTaskRunnable handlerTask = new ObjectTaskRunnable(
                    chatHandlerHolder,24
                );
                mainHandlerHolder2.handler.post(handlerTask);

                ChatConnection connection = chatRepository.connection;
                String serialized = ChatUtils.encodeChatList(
                    chatRepository.collectChats(false)
                );
                String jid = chatInfo.jid;
                // The lookup request (what code 242) is sent only while connected; otherwise it is
                // not queued and no retry happens here.
                if (connection.connectionState.isConnected()) {
                    connection.messenger.send(
                        Message.obtain(
                            null, 0, 242, 0, 
                            new ChatLookupRequest(serialized, jid)
                        )
                    );
                    return;
                }

            }
            return;
        case 7:
            ((ConversationStore) target).updateChats(((Collection) argument), true);
            return;
        case 8:
            ConversationStore conversationStore = (ConversationStore) target;
            Collection collection = (Collection) argument;
            
            ListenerSet observers = conversationStore.listeners;
            if (observers == null) {
                throw null;
            }
            // Observers are called on the main thread, and this check enforces that; kind 9
            // reaches this case by posting to the main handler.
            Preconditions.assertMainThread();
            Iterator iterator = observers.listeners.iterator();
            while (true) {
                IteratorWrapper wrapper = (IteratorWrapper) iterator;
                if (!wrapper.hasNext()) {
                    return;
                }
                ((ChatObserver) wrapper.next())
                    .onChatsRemoved(collection);
            }

        case 9:
            ConversationStore conversationStore2 = (ConversationStore) target;
            Collection toBeRemoved = (Collection) argument;
            // Only chats whose jid is in the read cache are processed. For each one, the jid is
            // dropped from the chat index, the cache entries and the store, and then the remaining
            // chats are encoded. Because encoding happens after the removal, the request sent
            // carries the list without the removed chat.
            for (ChatInfo chatInfoToBeRemoved : (Collection<ChatInfo>)toBeRemoved) {
                String chatJid = chatInfoToBeRemoved.jid;
                if (conversationStore2.readCache.contains(chatJid)) {
                    conversationStore2.chatIndex.remove(chatJid);
                    final ReadCache readCache = conversationStore2.readCache;
                    if (readCache == null) {
                        throw null;
                    }
                    // The cache work must run off the main thread. ensureLoaded comes before
                    // reading entries so the removal acts on the loaded data.
                    Preconditions.assertBackgroundThread();
                    readCache.ensureLoaded();
                    ReadCacheEntries readCacheEntries = readCache.entries;
                    readCacheEntries.remove(
                        chatJid,
                        readCacheEntries.get(chatJid)
                    );
                    readCache.store.delete(chatJid);

                    final ChatConnection chatConnection = conversationStore2.connection;
                    final String encodedChats = ChatUtils.encodeChatIds(
                        conversationStore2.collectChats()
                    );
                    if (chatConnection.connectionState.isConnected()) {
                        chatConnection.messenger.send(
                            Message.obtain(null, 0, 244, 0, 
                                new ChatRemoveRequest(encodedChats, chatJid)
                            )
                        );
                    }
                }
            }
            // After the loop, observers are told about the whole collection as kind 8 on the main
            // handler, including chats that were skipped because they were not in the read cache.
            MainHandlerHolder mainHandlerHolder3 = conversationStore2.mainHandlerHolder;
            TaskRunnable m2 = new TaskRunnable(
                conversationStore2, toBeRemoved, 8
            );
            mainHandlerHolder3.handler.post(m2);

            return;
        case 10:
            ConversationStore conversationStore3 = (ConversationStore) target;
            Collection collection2 = (Collection) argument;
            
            ListenerSet observerers = conversationStore3.listeners;
            if (observerers == null) {
                throw null;
            }
            // Same main-thread observer walk as kind 8, but reports changed chats instead of
            // removed ones.
            Preconditions.assertMainThread();
            Iterator iterator2 = observerers.listeners.iterator();
            while (true) {
                IteratorWrapper wrapper = (IteratorWrapper) iterator2;
                if (!wrapper.hasNext()) {
                    return;
                }
                ((ChatObserver) wrapper.next()).onChatsChanged(collection2);
            }

        case 11:
            ChatListController chatListController = (ChatListController) target;
            ChatEvent chatEvent = (ChatEvent) argument;
            
            ListenerSet observers2 = chatListController.listeners;
            if (observers2 == null) {
                throw null;
            }
            // Runs every observer of the controller with the same event, in the order the listener
            // set iterates.
            Preconditions.assertMainThread();
            Iterator iterator3 = observers2.listeners.iterator();
            while (true) {
                IteratorWrapper wrapper = (IteratorWrapper) iterator3;
                if (!wrapper.hasNext()) {
                    return;
                }
                ((ChatObserver) wrapper.next()).onChatEvent(chatEvent);
            }

        case 12:
            TrackedExecutor trackedExecutor = (TrackedExecutor) target;
            Runnable runnable = (Runnable) argument;
            
            try {
                // The running thread's id is recorded before the lock is taken, so the executor
                // can tell which thread holds the task. The finally block resets it to -1 and
                // calls onTaskFinished even if the runnable throws.
                trackedExecutor.runningThreadId = Thread.currentThread().getId();
                synchronized (trackedExecutor.lock) {
                    runnable.run();
                }
            } finally {
                trackedExecutor.runningThreadId = -1L;
                trackedExecutor.onTaskFinished();
            }
            return;
        case 13:
            ((TrackedExecutor) target).execute((Runnable) argument);
            return;
        case 14:
            ((TaskExecutor) target).executeTask((Runnable) argument);
            return;
        case 15:
            PriorityConfig priorityConfig = (PriorityConfig) target;
            Runnable runnable2 = (Runnable) argument;
            
            // Sets the priority of whatever thread runs this task before the wrapped runnable
            // starts; the priority is not restored afterwards.
            android.os.Process.setThreadPriority(priorityConfig.threadPriority);
            runnable2.run();
            return;
        case 16:
            // Cancellation is checked both before and after the search. A query canceled before it
            // starts skips the search, and one canceled while searching has its result discarded
            // instead of published.
            isCanceled = ((SearchQuery) target).cancellation.isCanceled();
            if (!isCanceled) {
                SearchTask searchTask = (SearchTask) argument;
                Object current = searchTask.searcher
                    .search((SearchQuery) target);
                isCanceled = ((SearchQuery) target).cancellation.isCanceled();
                if (!isCanceled) {
                    ((SearchTask) argument).results.update(current);
                    return;
                }
                return;
            }
            return;
        // Any unknown kind does nothing.
        default:
            return;
        }
    }
}
