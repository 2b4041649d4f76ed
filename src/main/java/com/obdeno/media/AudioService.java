/*
 * Runs audio playback as an Android service that keeps one MediaPlayer, a playlist and the current
 * item. The public send methods call onStartCommand directly, passing a command code as its flags
 * argument, and that code is posted to the static MessageHandler. Playing, seeking, stopping and
 * resetting each start their own thread, and a one-second Timer runs a ProgressTask. The current
 * item is stored as JSON in private shared preferences, so getCurrentItem can restore it once
 * current has been cleared. Changes are announced through broadcast intents.
 */
package com.obdeno.media;

import android.app.Service;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.os.IBinder;
import android.os.Message;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.obdeno.media.data.model.AudioItem;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class AudioService extends Service {
	/**
	 * Set in onCreate, so getInstance returns null until the service has been created.
	 */
	static AudioService instance;
	MediaPlayer player;
	AudioItem current;
	AudioItem next;
	private Timer timer;
	private TimerTask progressTask;
	/**
	 * Static and created together with the player in initPlayer; while it is null, onStartCommand
	 * drops every command.
	 */
	private static MessageHandler handler;
	private List<AudioItem> playlist;
	private int reportCount;

	private AudioItem lastReported;	
	boolean ready = false;
	
	/**
	 * Command codes carried in Message.what; callers pass them in onStartCommand's flags slot
	 * rather than in the intent.
	 */
	static final int PLAY_AUDIO = 1001;
	static final int PAUSE_AUDIO = 1002;
	static final int PLAYNEXT_AUDIO = 1003;
	static final int SEEK_AUDIO = 1006;
	
	public static AudioService getInstance(){
		return instance;
	}
	
	/**
	 * Calls onStartCommand on this instance instead of going through startService, so it needs a
	 * live service obtained from getInstance.
	 */
	public void sendPause(Intent intent){
		onStartCommand(intent, AudioService.PAUSE_AUDIO, 0);
	}
	public void sendSeek(Intent intent,int s){
		intent.putExtra("position", s);
		onStartCommand(intent, AudioService.SEEK_AUDIO, 0);
	}
	
	public void sendPlay(Intent intent,AudioItem item,boolean restart){
		intent.putExtra("audio", item);
		intent.putExtra("loop", restart);
		onStartCommand(intent, AudioService.PLAY_AUDIO, 0);
	}
	
	/**
	 * Without forceStop, the service is left running while the player is playing, and the call
	 * does nothing.
	 */
	public void stop(boolean forceStop){
		if(forceStop){
			stopPlayback();
			stopSelf();
		} else {
			if(player == null || !player.isPlaying()){
				stopPlayback();
				stopSelf();
			}
		}
	}
	
	/**
	 * Like stop, but before stopSelf it broadcasts the current item with open set to false, and
	 * with clearState it also wipes the saved item.
	 */
	public void stopAndClear(boolean forceStop,boolean clearState){
		if(forceStop){
			stopPlayback();
			broadcastCurrent();
			stopSelf();
			if(clearState){
				clearSavedState();
			}
		} else {
			if(player == null || !player.isPlaying()){
				stopPlayback();
				broadcastCurrent();
				stopSelf();
				if(clearState){
					clearSavedState();
				}
			}
		}
	}
	
	public void sendNext(Intent intent){
		onStartCommand(intent, AudioService.PLAYNEXT_AUDIO, 0);
	}
	
	public boolean isPlaying(){
		if(player == null || current == null){
			return false;
		} else {
			return player.isPlaying();
		}		
	}
	
	/**
	 * Falls back to the item saved in preferences, which may be null if nothing was saved.
	 */
	public AudioItem getCurrentItem(){
		if(current == null){
			current = loadSavedState();
		}
		return current;
	}
	
	/**
	 * Finds current by equals and returns the entry after it, or the first entry when current is
	 * null. With playlist [A, B, C] and current B at index 1 it returns C; with current C at index
	 * 2 = size - 1 it returns null, as it does when current is not in the list.
	 */
	public AudioItem getNextItem(){
		if(playlist != null && playlist.size() > 0){
			int i = 0;
			for(AudioItem item : playlist){
				if(current == null){
					return playlist.get(0);
				}
				if(item.equals(current)){
					//found the current item in the playlist
					if(i >= playlist.size() - 1){
						//we are at the end of the playlist
						return null;
					}
					try {
						return playlist.get(i + 1);
					} catch (Exception e){
						i++;
					}
				}
				i++;
			}
		}
		return null;
	}
	
	/**
	 * Mirror of getNextItem: current at index 0 gives null, and with [A, B, C] and current C it
	 * returns B.
	 */
	public AudioItem getPreviousItem(){
		if(playlist != null && playlist.size() > 0){
			int i = 0;
			for(AudioItem item : playlist){
				if(current == null){
					return playlist.get(0);
				}
				if(item.equals(current)){
					//found the current item in the playlist
					if(i <= 0){
						//we are at the beginning of the playlist
						return null;
					} else {
						try {
							return playlist.get(i - 1);
						} catch (Exception ignore){
							
						}
					}
				}
				i++;
			}
		}
		return null;
	}
	
	@Override
	public IBinder onBind(Intent intent) {
		// binding is not supported
		return null;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		instance = this;
		initPlayer();
	}

	/**
	 * Guarded so a second call keeps the existing player and handler.
	 */
	private void initPlayer(){
        if(player == null){
        	player = new MediaPlayer();
        	//setup media player listeners
        	player.setOnBufferingUpdateListener(new BufferingListener(this));
        	player.setOnPreparedListener(new PreparedListener(this));
        	player.setOnErrorListener(new ErrorListener(this));
        	player.setOnCompletionListener(new CompletionListener(this));
    		player.setOnSeekCompleteListener(new SeekCompleteListener(this));
    		//init the handler
    		handler = new MessageHandler(this);
        }
	}
	
	/**
	 * Cancelling first means only one timer ticks at a time; the task runs immediately, then every
	 * 1000 ms.
	 */
	void startProgressTimer(){
		//cancel and create new timer
		stopTimers();
		timer = new Timer();
		//create a new update task
		progressTask = new ProgressTask(this);
		//schedule the task
		timer.schedule(progressTask, 0, 1000);
	}
	
	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		//send the intent to the message handler, using the flags argument as the command
		if(handler != null && intent != null){
			Message message = new Message();
			message.what = flags;
			// The intent's extras become the message data that the handler reads.
			message.setData(intent.getExtras());
			//pass the message to the player message queue
			handler.sendMessage(message);
		}
		return super.onStartCommand(intent, START_NOT_STICKY, startId);
	}
	
	
	@Override
	public void onDestroy() {
		// The playlist is cleared and the player released before super.onDestroy.
		clearPlaylist();
		releasePlayer();
		super.onDestroy();		
	}

	private void releasePlayer(){
		// stopTimers also broadcasts the current item, so a final notification goes out before
		// release.
		stopTimers();
		if(player != null){
			player.release();
			player = null;
		}
	}
	
	final void stopTimers(){
		// Each call, including every restart through startProgressTimer, sends a notification
		// broadcast with open set to false.
		broadcastCurrent();
		if(timer != null){
			timer.cancel();
			timer = null;
		}
		if(progressTask != null){
			progressTask.cancel();
			progressTask = null;
		}
	}
	
	private void clearPlaylist(){
		if(playlist != null){
			playlist.clear();
		}
	}
	
	final void stopPlayback(){
		new StopThread(this).start();
	}
	
	void play(AudioItem item, boolean restart){
		// Items without a non-empty path, or calls made after the player has been released, are
		// ignored.
		if(item != null && item.getPath() != null && !"".equals(item.getPath()) && player != null){
			//wrap command in thread
			new PlayThread(this,restart,item).start();
		}
	}

	void seekTo(int position){
		new SeekThread(this, position).start();
	}
	
	final void saveState(){
		SharedPreferences preferences = getSharedPreferences("audio_save",MODE_PRIVATE);
		SharedPreferences.Editor editor = preferences.edit();
		Gson gson = new Gson();
		// A null current is written as the JSON text "null".
		String serialized = gson.toJson(current);
		editor.putString("audioservice", serialized);
		editor.commit();		
	}
	
	private void clearSavedState(){
		current = null;
		SharedPreferences preferences = getSharedPreferences("audio_save",MODE_PRIVATE);
		SharedPreferences.Editor editor = preferences.edit();
		editor.putString("audioservice", "");
		editor.commit();
	}
	
	private AudioItem loadSavedState(){
		AudioItem item = null;
		SharedPreferences preferences = getSharedPreferences("audio_save",MODE_PRIVATE);
		String serialized = preferences.getString("audioservice", null);
		if(serialized != null){
			Gson gson = new Gson();
			item = (AudioItem) gson.fromJson(serialized, new TypeToken<AudioItem>(){}.getType());
		}
		return item;
	}
	
	final void resetPlayer(){
		new ResetThread(this).start();
	}
	
	final void playNext(){
		if(player != null){
			AudioItem item = getNextItem();
			if(item != null){
				play(item, false);
			}
		}		
	}
	
	final void playPrevious(){
		if(player != null){
			AudioItem item = getPreviousItem();
			if(item != null){
				play(item, false);
			}
		}		
	}	
	
	/**
	 * Counts calls and broadcasts when the story id or state differs from the last report, or once
	 * reportCount exceeds 30. If neither changes, the broadcast goes out on the 31st call after
	 * the previous one, and the counter then resets to 0.
	 */
	final void updateReport(){
		reportCount++;
		//report when the item or its state changed, or after more than 30 ticks
		if(current != null && player != null && (lastReported == null || lastReported.getStoryId() != current.getStoryId() || lastReported.getState() == null || !lastReported.getState().equals(current.getState()) || reportCount > 30)){
			broadcastNotification(current, true);
			// A separate snapshot is stored so that later changes to current's state are detected.
			lastReported = new AudioItem();
			lastReported.setStoryId(current.getStoryId());
			lastReported.setState(current.getState());
			reportCount = 0;
		}
	}
	
	void broadcastAudio(AudioItem item){
		Intent intent = new Intent();
		intent.setAction("com.obdeno.media.AudioService");
		intent.putExtra("audio",item);
		sendBroadcast(intent);
	}
	
	private void broadcastNotification(AudioItem item,boolean playing){
		Intent intent = new Intent();
		intent.setAction("com.obdeno.media.AudioService.notif");
		intent.putExtra("audio",item);
		// The playing flag travels under the key "open"; broadcastCurrent always sends false.
		intent.putExtra("open",playing);
		sendBroadcast(intent);
	}

	private void broadcastCurrent(){
		broadcastNotification(current,false);
	}
}
