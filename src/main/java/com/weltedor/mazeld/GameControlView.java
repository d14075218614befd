package com.weltedor.mazeld;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Color;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.AnticipateInterpolator;
import android.view.animation.OvershootInterpolator;
import android.widget.AbsoluteLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.weltedor.mazeengine.LargeCounterView;
import com.weltedor.mazeengine.PlayerView;
import com.weltedor.mazeengine.PressButton;
import com.weltedor.mazeengine.Settings;
import com.weltedor.mazeengine.SmallCounterView;
import com.weltedor.mazeengine.ToggleButton;
import com.weltedor.mazeengine.ToggleIconView;

import java.util.Random;

// Controlador de Juego
public final class GameControlView extends LinearLayout {


	// Escala de pantalla
	double density = Settings.scale;

	// Objeto de anuncios
	AdListener adListener = new BannerAdListener(this);

	// Flag de sonido
	public boolean soundEnabled = true;

	// Flag de vibración
	public boolean vibrationEnabled = true;

	// Velocidad del jugador
	public int speedLevel = 2;

	// Nivel actual
	public int level = 1;

	// Flag pendiente
	public boolean pendingFlag = false;

	// Flag de estar listo
	boolean readyFlag = true;

	// Handler para mostrar el anuncio
	public ShowPopupHandler showPopupHandler = new ShowPopupHandler(this);

	// Handler para esconder el anuncio
	public HidePopupHandler hidePopupHandler = new HidePopupHandler(this);

	// Flag de anuncio cargado
	public boolean adLoaded = false;

	// Modo de popup
	public int popupMode = 0;

	// Anuncio
	public AdView adView = null;

	// Estado de menú abierto
	boolean menuOpen = false;

	// Recursos
	Resources resources = getResources();

	// Generador Aleatorio
	Random random = new Random(System.currentTimeMillis());

	// Tablero visual
	public MazeView2 boardView = null;

	// Jugador
	public PlayerView playerView = null;

	// Administrador de efectos visuales
	public ToggleIconView effectView = null;

	public int coinCount = 0;

	public int bestScore = 0;
	public boolean paused = false;

	// Criterio del tamaño del texto
	int textSize = (int)(14 * density);

	// Botón para abrir menú pause
	public View.OnClickListener openMenuListener = new OpenMenuClickListener(this);

	// Franja para cerrar el menú
	public View.OnClickListener closeMenuListener = new SoundDismissListener(this);

	// Botón de juego nuevo tras el fin del tiempo
	public View.OnClickListener newGameListener = new ResultDismissListener(this);

	// Alternador de sonido
	public View.OnClickListener toggleSoundListener = new SoundToggleListener2(this);

	// Alternador de vibración
	public View.OnClickListener toggleVibrationListener = new VibrationToggleListener2(this);

	// Botón de velocidad lenta
	public View.OnClickListener speedEasyListener = new SpeedEasyClickListener(this);

	// Botón de velocidad normal
	public View.OnClickListener speedNormalListener = new SpeedNormalClickListener(this);

	// Botón de velocidad rápida
	public View.OnClickListener speedHardListener = new SpeedHardClickListener(this);

	// Botón para seguir
	public View.OnClickListener continueListener = new ContinueClickListener(this);

	// Botón superior en pantalla
	public View.OnTouchListener upTouchListener = new UpTouchListener2(this);

	// Botón inferior en pantalla
	public View.OnTouchListener downTouchListener = new DownTouchListener2(this);

	// Botón izquierdo en pantalla
	public View.OnTouchListener leftTouchListener = new LeftTouchListener2(this);

	// Botón derecho en pantalla
	public View.OnTouchListener rightTouchListener = new RightTouchListener2(this);

	// Handler de repetición de entradas
	public TickHandler inputHandler = new TickHandler(this);

	// Flag de poder comprar ayudas
	boolean canBuyHint = true;

	// Listener para comprar ayudas
	public View.OnClickListener buyHintListener = new BuyHintClickListener(this);

	// Handler de fin de ayuda
	public HintHandler hintHandler = new HintHandler(this);

	AbsoluteLayout gameLayout;
	ZGame2Activity activity;
	public Context context;
	DisplayMetrics displayMetrics;

	public LinearLayout popupContainer;
	public PopupWindow adPopup;

	public LargeCounterView timeCounter;
	PressButton hintButton;

	public SmallCounterView levelBadge;

	public TextView scoreLabel;
	public TextView bestScoreView;


	PressButton upButton;
	PressButton downButton;
	PressButton leftButton;
	PressButton rightButton;
	PressButton openMenuButton;

	public AbsoluteLayout menuLayout;
	ToggleButton soundToggle;
	ToggleButton vibrationToggle;

	ToggleButton speedEasyToggle;
	ToggleButton speedNormalToggle;
	ToggleButton speedHardToggle;

	PopupWindow menuPopup;

	Animation spinAnimation;

	public ImageView flashImageA;
	public ImageView flashImageB;
	public ImageView flashImageC;
	public ImageView flashImageD;
	public ImageView flashImageE;

	Animation anticipateAnimation;
	Animation fadeAnimation;
	Animation blinkAnimationA;
	Animation blinkAnimationB;
	Animation blinkAnimationC;

	int windowX;
	int windowY;

	public int screenWidth;
	public int screenHeight;

	// Constructor
	public GameControlView(Context context) {
		super(context);

		// Fijar gravedad
		setGravity(Gravity.CENTER);

		// Crear vista de juego
		gameLayout = new AbsoluteLayout(context);
		// The game area takes the fixed Settings size at the origin; the child positions below are
		// density-scaled offsets inside it.
		AbsoluteLayout.LayoutParams layout1 = new AbsoluteLayout.LayoutParams(Settings.screenWidth, Settings.screenHeight, 0, 0);
		addView(gameLayout, layout1);

		// Referenciar contexto
		activity = (ZGame2Activity) context;
		// The cast requires the view to be created with a ZGame2Activity; any other Context throws
		// ClassCastException.
		this.context = context;

		// Recuperar opciones guardadas
		SharedPreferences sharedPrefs = activity.getSharedPreferences(Settings.optionKey, Context.MODE_PRIVATE);
		// Missing keys fall back to sound and vibration on and speed level 2.
		soundEnabled = sharedPrefs.getBoolean("SOUND", true);
		vibrationEnabled = sharedPrefs.getBoolean("VIBRATION", true);
		speedLevel = sharedPrefs.getInt("SPEED", 2);

		// Cargar la mejor puntuación
		bestScore = activity.rankStore.loadRanks();

		// Parámetros de la pantalla
		displayMetrics = getResources().getDisplayMetrics();

		// Crear vista de anuncio
		popupContainer = new LinearLayout(getContext());
		popupContainer.setGravity(Gravity.CENTER);
		// The ad popup is 480 by 90 density units, for example 720 by 135 pixels at density 1.5.
		adPopup = new PopupWindow(popupContainer, (int)(480*density), (int)(90*density), false);
		adPopup.setAnimationStyle(android.R.style.Animation_Translucent);

		adView = new AdView(activity);
		adView.setAdSize(AdSize.BANNER);
		adView.setAdUnitId("YOUR_AD_UNIT_ID");

		// Listener
		adView.setAdListener(adListener);
		popupContainer.addView(adView, new AbsoluteLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, 0, 0));

		// Fondo de pantalla
		gameLayout.setBackgroundResource(R.drawable.board_background);

		// Criterio del tamaño del texto
		DisplayMetrics metrics = getResources().getDisplayMetrics();

		// Rescales the size to a 240 dpi baseline with integer maths, truncating. Example: density
		// 2.0 gives 28, times 240 is 6720, divided by 320 dpi is 21.
		textSize *= 240;
		textSize /= metrics.densityDpi;

		// Crear contador
		timeCounter = new LargeCounterView(context);
		// The counter gets a back reference so it can reach this controller.
		timeCounter.setGame(this);
		timeCounter.digitCount = 3;
		gameLayout.addView(timeCounter, new AbsoluteLayout.LayoutParams((int)(96*density), (int)(60*density), (int)(660*density), (int)(163*density)));

		// Crear botón de ayuda
		hintButton = new PressButton(context);
		hintButton.setBackgrounds(R.drawable.hint_button_normal, R.drawable.hint_button_pressed);
		hintButton.setOnClickListener(buyHintListener);
		gameLayout.addView(hintButton, new AbsoluteLayout.LayoutParams((int)(86*density), (int)(65*density), (int)(535*density), (int)(163*density)));

		// Crear contador de nivel
		levelBadge = new SmallCounterView(context);
		levelBadge.digitCount = 2;
		gameLayout.addView(levelBadge, new AbsoluteLayout.LayoutParams((int)(42*density), (int)(40*density), (int)(690*density), (int)(29*density)));
		// The level badge starts at 1 whatever level holds.
		levelBadge.setValue(1);

		// Crear display de puntuación
		scoreLabel = new TextView(context);
		scoreLabel.setTextSize(textSize);
		scoreLabel.setTextColor(Color.WHITE);
		scoreLabel.setText("0");
		gameLayout.addView(scoreLabel, new AbsoluteLayout.LayoutParams((int)(90*density), (int)(26*density), (int)(660*density), (int)(72*density)));

		// Crear display de la mejor puntuación
		bestScoreView = new TextView(context);
		bestScoreView.setTextSize(textSize);
		bestScoreView.setTextColor(Color.WHITE);
		// The best score view shows bestScore, which was loaded from the rank store above.
		bestScoreView.setText("" + bestScore);
		gameLayout.addView(bestScoreView, new AbsoluteLayout.LayoutParams((int)(90*density), (int)(26*density), (int)(660*density), (int)(98*density)));

		// Botón de arriba en pantalla
		upButton = new PressButton(context);
		upButton.setBackgrounds(R.drawable.up_button_normal, R.drawable.up_button_pressed);
		// The up button runs the listener that calls pressUp and releases with code 3.
		upButton.setOnTouchListener(upTouchListener);
		gameLayout.addView(upButton, new AbsoluteLayout.LayoutParams((int)(76*density), (int)(76*density), (int)(645*density), (int)(246*density)));

		// Botón de abajo en pantalla
		downButton = new PressButton(context);
		downButton.setBackgrounds(R.drawable.down_button_normal, R.drawable.down_button_pressed);
		// The down button runs the listener that calls pressDown and releases with code 4.
		downButton.setOnTouchListener(downTouchListener);
		gameLayout.addView(downButton, new AbsoluteLayout.LayoutParams((int)(76*density), (int)(76*density), (int)(645*density), (int)(404*density)));

		// Botón de la izquierda en pantalla
		leftButton = new PressButton(context);
		leftButton.setBackgrounds(R.drawable.left_button_normal, R.drawable.left_button_pressed);
		// The left button runs the listener that calls pressLeft and releases with code 1.
		leftButton.setOnTouchListener(leftTouchListener);
		gameLayout.addView(leftButton, new AbsoluteLayout.LayoutParams((int)(76*density), (int)(76*density), (int)(564*density), (int)(326*density)));

		// Botón de la derecha en pantalla
		rightButton = new PressButton(context);
		rightButton.setBackgrounds(R.drawable.right_button_normal, R.drawable.right_button_pressed);
		// The right button runs the listener that calls pressRight and releases with code 2.
		rightButton.setOnTouchListener(rightTouchListener);
		gameLayout.addView(rightButton, new AbsoluteLayout.LayoutParams((int)(76*density), (int)(76*density), (int)(724*density), (int)(326*density)));

		// Botón de menú pause
		openMenuButton = new PressButton(context);
		openMenuButton.setBackgrounds(R.drawable.coin_button_normal, R.drawable.coin_button_pressed);
		openMenuButton.setOnClickListener(openMenuListener);
		gameLayout.addView(openMenuButton, new AbsoluteLayout.LayoutParams((int)(90*density), (int)(90*density), (int)(483*density), (int)(397*density)));

		// Menú emergente
		menuLayout = new AbsoluteLayout(context);
		menuLayout.setBackgroundResource(R.drawable.menu_layout_background);

		// Botón de reinicio
		PressButton restartButton = new PressButton(context);
		restartButton.setBackgrounds(R.drawable.restart_button_normal, R.drawable.restart_button_pressed);
		restartButton.setOnClickListener(closeMenuListener);
		menuLayout.addView(restartButton, new AbsoluteLayout.LayoutParams((int)(50*density), (int)(480*density), (int)(460*density), 0));

		// Botón de menú principal
		PressButton menuButton = new PressButton(context);
		menuButton.setBackgrounds(R.drawable.menu_button_normal, R.drawable.menu_button_pressed);
		menuButton.setOnClickListener(newGameListener);
		menuLayout.addView(menuButton, new AbsoluteLayout.LayoutParams((int)(240*density), (int)(80*density), (int)(550*density), (int)(15*density)));

		// Botón de sonido
		soundToggle = new ToggleButton(context);
		soundToggle.setBackgrounds(R.drawable.easy_on, R.drawable.easy_off, R.drawable.easy_pressed);
		// This toggle drives the sound flag and starts checked when sound is enabled.
		soundToggle.setOnClickListener(toggleSoundListener);
		menuLayout.addView(soundToggle, new AbsoluteLayout.LayoutParams((int)(250*density), (int)(80*density), (int)(520*density), (int)(105*density)));
		soundToggle.setChecked(soundEnabled);

		// Botón de vibración
		vibrationToggle = new ToggleButton(context);
		vibrationToggle.setBackgrounds(R.drawable.sound_on, R.drawable.sound_off, R.drawable.sound_pressed);
		// This toggle drives the vibration flag and starts checked when vibration is enabled.
		vibrationToggle.setOnClickListener(toggleVibrationListener);
		menuLayout.addView(vibrationToggle, new AbsoluteLayout.LayoutParams((int)(310*density), (int)(80*density), (int)(520*density), (int)(190*density)));
		vibrationToggle.setChecked(vibrationEnabled);

		// Botón de velocidad lenta
		speedEasyToggle = new ToggleButton(context);
		speedEasyToggle.setBackgrounds(R.drawable.speed_easy_on, R.drawable.speed_easy_off, R.drawable.speed_easy_off);
		speedEasyToggle.setOnClickListener(speedEasyListener);
		menuLayout.addView(speedEasyToggle, new AbsoluteLayout.LayoutParams((int)(96*density), (int)(80*density), (int)(508*density), (int)(300*density)));

		// Botón de velocidad normal
		speedNormalToggle = new ToggleButton(context);
		speedNormalToggle.setBackgrounds(R.drawable.speed_normal_on, R.drawable.speed_normal_off, R.drawable.speed_normal_off);
		speedNormalToggle.setOnClickListener(speedNormalListener);
		menuLayout.addView(speedNormalToggle, new AbsoluteLayout.LayoutParams((int)(96*density), (int)(80*density), (int)(606*density), (int)(300*density)));

		// Botón de velocidad rápida
		speedHardToggle = new ToggleButton(context);
		speedHardToggle.setBackgrounds(R.drawable.speed_hard_on, R.drawable.speed_hard_off, R.drawable.speed_hard_off);
		speedHardToggle.setOnClickListener(speedHardListener);
		menuLayout.addView(speedHardToggle, new AbsoluteLayout.LayoutParams((int)(96*density), (int)(80*density), (int)(704*density), (int)(300*density)));

		// Botón de seguir
		PressButton pauseButton = new PressButton(context);
		pauseButton.setBackgrounds(R.drawable.pause_normal, R.drawable.pause_pressed);
		pauseButton.setOnClickListener(continueListener);
		menuLayout.addView(pauseButton, new AbsoluteLayout.LayoutParams((int)(240*density), (int)(80*density), (int)(595*density), (int)(395*density)));

		// Crear menú
		menuPopup = new PopupWindow(menuLayout, Settings.screenWidth, Settings.screenHeight, false);
		menuPopup.setAnimationStyle(android.R.style.Animation_Translucent);

		// Crear tablero
		boardView = new MazeView2(context);
		boardView.setGame(this);

		// Agregar tablero
		gameLayout.addView(boardView, new AbsoluteLayout.LayoutParams((int)(4300*density), (int)(4300*density), Settings.tileSize, Settings.smallTileSize));

		// Crear motor de efectos
		effectView = new ToggleIconView(context);
		// Placed at minus 1000 density units so it starts outside the visible area.
		gameLayout.addView(effectView, new AbsoluteLayout.LayoutParams((int)(500*density), (int)(500*density), (int)(-1000*density), (int)(-1000*density)));

		// Crear jugador
		playerView = new PlayerView(context);
		playerView.setGame(this);
		// Also starts off screen at minus 1000 density units; it must exist before stepsPerCell is
		// set below.
		gameLayout.addView(playerView, new AbsoluteLayout.LayoutParams((int)(500*density), (int)(500*density), (int)(-1000*density), (int)(-1000*density)));

		// Iniciar juego
		boardView.newGame();

		// Reproducir sonido de inicio
		if (soundEnabled) {
			MenuView.soundPlayer.play(SoundEffects.START);
		}

		// Desactivar todos los botones de velocidad
		speedEasyToggle.setChecked(false);
		speedNormalToggle.setChecked(false);
		speedHardToggle.setChecked(false);

		// Marcar el Botón correcto de acuerdo la velocidad elegida
		if (speedLevel == 1) {
			speedEasyToggle.setChecked(true);
			playerView.stepsPerCell = 9;
		}
		if (speedLevel == 2) {
			speedNormalToggle.setChecked(true);
			playerView.stepsPerCell = 7;
		}
		if (speedLevel == 3) {
			speedHardToggle.setChecked(true);
			playerView.stepsPerCell = 5;
		}

		// Animación de giro
		spinAnimation = AnimationUtils.loadAnimation(context, R.anim.spin);
		// Repeats forever, reversing direction on each pass.
		spinAnimation.setRepeatCount(Animation.INFINITE);
		spinAnimation.setRepeatMode(Animation.REVERSE);

		// Crear imágen de flash
		flashImageA = new ImageView(context);
		flashImageA.setBackgroundResource(R.drawable.flash_a);
		gameLayout.addView(flashImageA, new AbsoluteLayout.LayoutParams((int)(480*density), (int)(480*density), (int)(10*density), 0));
		// Flash images stay hidden until an animation is started on them.
		flashImageA.setVisibility(View.INVISIBLE);

		// Crear imagen de flash
		flashImageB = new ImageView(context);
		flashImageB.setBackgroundResource(R.drawable.flash_b);
		gameLayout.addView(flashImageB, new AbsoluteLayout.LayoutParams((int)(162*density), (int)(250*density), (int)(160*density), (int)(115*density)));
		flashImageB.setVisibility(View.INVISIBLE);

		// Crear imagen de flash
		flashImageC = new ImageView(context);
		flashImageC.setBackgroundResource(R.drawable.flash_c);
		gameLayout.addView(flashImageC, new AbsoluteLayout.LayoutParams((int)(162*density), (int)(250*density), (int)(160*density), (int)(115*density)));
		flashImageC.setVisibility(View.INVISIBLE);

		// Crear imagen de flash
		flashImageD = new ImageView(context);
		flashImageD.setBackgroundResource(R.drawable.flash_d);
		gameLayout.addView(flashImageD, new AbsoluteLayout.LayoutParams((int)(162*density), (int)(250*density), (int)(160*density), (int)(115*density)));
		flashImageD.setVisibility(View.INVISIBLE);

		// Crear imagen de flash
		flashImageE = new ImageView(context);
		flashImageE.setBackgroundResource(R.drawable.flash_e);
		gameLayout.addView(flashImageE, new AbsoluteLayout.LayoutParams((int)(480*density), (int)(480*density), (int)(10*density), 0));
		flashImageE.setVisibility(View.INVISIBLE);

		// Animación de anticipación
		anticipateAnimation = AnimationUtils.loadAnimation(context, R.anim.anticipate);
		anticipateAnimation.setInterpolator(new AnticipateInterpolator());
		// When this animation ends, flashImageE is hidden again.
		anticipateAnimation.setAnimationListener(new HideBlinkAnimationListener(this));

		// Animación de desvanecimiento
		fadeAnimation = AnimationUtils.loadAnimation(context, R.anim.fade);
		// Keeps the faded end state after the animation stops.
		fadeAnimation.setFillAfter(true);

		// Animación de parpadeo
		blinkAnimationA = AnimationUtils.loadAnimation(context, R.anim.blink);
		blinkAnimationA.setInterpolator(new OvershootInterpolator());
		// Blink A ending starts blink B on flashImageC; B ending starts C on flashImageD; C ending
		// finishes the round.
		blinkAnimationA.setAnimationListener(new SecondBlinkAnimationListener(this));

		// Animación de parpadeo
		blinkAnimationB = AnimationUtils.loadAnimation(context, R.anim.blink);
		blinkAnimationB.setInterpolator(new OvershootInterpolator());
		blinkAnimationB.setAnimationListener(new ThirdBlinkAnimationListener(this));

		// Animación de parpadeo
		blinkAnimationC = AnimationUtils.loadAnimation(context, R.anim.blink);
		blinkAnimationC.setInterpolator(new OvershootInterpolator());
		blinkAnimationC.setAnimationListener(new BlinkChainAnimationListener(this));
	}

	// Mostrar anuncio sobre todas las capas
	public final void showPopup() {
		// Si el anuncio está cargado...
		if (adLoaded) {
			// Si la vista existe en memoria...
			if (adView != null) {
				// Si el popup existe en memoria
				if (adPopup != null) {
					// Actualizar dimensiones
					updateScreenSize();

					// Mostrar popup
					adPopup.showAtLocation(gameLayout, Gravity.NO_GRAVITY, windowX, windowY);
					// Only shows once an ad has loaded. Recomputes the offsets first so the popup
					// is centred on the current display.
					adPopup.update();
				}
			}
		}
	}

	// Cuando se sueltan los controles en pantalla
	public final void releaseDirection(int direction) {
		// Reiniciar accion rápida de movimiento
		inputHandler.stop();

		// Each release code clears the queue only when it holds the value its paired press set:
		// release 1 with queue 4, 2 with 2, 3 with 1, 4 with 3.
		if (direction == 1) {
			if (playerView.queuedDirection == 4) {
				playerView.queuedDirection = 10;
			}
		} else if (direction == 2) {
			if (playerView.queuedDirection == 2) {
				playerView.queuedDirection = 10;
			}
		} else if (direction == 3) {
			if (playerView.queuedDirection == 1) {
				playerView.queuedDirection = 10;
			}
		} else if (direction == 4) {
			if (playerView.queuedDirection == 3) {
				playerView.queuedDirection = 10;
			}
		}
	}

	// Esconder anuncio activo
	public final void hidePopup() {
		// Si el popup está activo
		if (adPopup.isShowing()) {
			// Esconder popup
			adPopup.dismiss();
		}
	}

	// Al terminar la ronda con éxito
	public final void onRoundEnd() {
		// Si el sonido está activo
		if (soundEnabled) {
			// Reproducir sonido
			MenuView.soundPlayer.play(SoundEffects.ROUND_END);
		}

		// Vibración de éxito
		if (vibrationEnabled) {
			// Vibration is skipped when the device gives no vibrator service.
			if (MenuView.vibrator != null) {
				MenuView.vibrator.vibrate(30);
			}
		}

		// Ir al siguiente nivel
		boardView.nextLevel();
	}

	// Movimiento hacia la izquierda
	public final void pressLeft() {
		// Si el tablero existe
		if (boardView != null) {
			// Si el jugador existe
			if (playerView != null) {
				// Si el tablero está jugando
				if (boardView.state == 2) {
					// Fijar dirección en cola
					playerView.queuedDirection = 4;

					// Trata de avanzar
					if (playerView.tryMove(4)) {
						// Iniciar repetidor
						inputHandler.running = true;
						// Each press works the same way. It acts only while board state is 2. It
						// queues a direction code (pressUp 1 up, pressRight 2 right, pressDown 3
						// down, pressLeft 4 left), and it starts the repeater and vibrates only if
						// the first move succeeds.
						inputHandler.start();

						// Vibración
						if (vibrationEnabled) {
							if (MenuView.vibrator != null) {
								MenuView.vibrator.vibrate(30);
							}
						}
					}
				}
			}
		}
	}

	// Movimiento hacia la derecha
	public final void pressRight() {
		// Si el tablero existe
		if (boardView != null) {
			// Si el jugador existe
			if (playerView != null) {
				// Si el tablero está jugando
				if (boardView.state == 2) {
					// Fijar dirección en cola
					playerView.queuedDirection = 2;

					// Trata de avanzar
					if (playerView.tryMove(2)) {
						// Iniciar repetidor
						inputHandler.running = true;
						inputHandler.start();

						// Vibración
						if (vibrationEnabled) {
							if (MenuView.vibrator != null) {
								MenuView.vibrator.vibrate(30);
							}
						}
					}
				}
			}
		}
	}

	// Movimiento hacia arriba
	public final void pressUp() {
		// Si el tablero existe
		if (boardView != null) {
			// Si el jugador existe
			if (playerView != null) {
				// Si el tablero está jugando
				if (boardView.state == 2) {
					// Fijar dirección en cola
					playerView.queuedDirection = 1;

					// Trata de avanzar
					if (playerView.tryMove(1)) {
						// Iniciar repetidor
						inputHandler.running = true;
						inputHandler.start();

						// Vibración
						if (vibrationEnabled) {
							if (MenuView.vibrator != null) {
								MenuView.vibrator.vibrate(30);
							}
						}
					}
				}
			}
		}
	}

	// Movimiento hacia abajo
	public final void pressDown() {
		// Si el tablero existe
		if (boardView != null) {
			// Si el jugador existe
			if (playerView != null) {
				// Si el tablero está jugando
				if (boardView.state == 2) {
					// Fijar dirección en cola
					playerView.queuedDirection = 3;

					// Trata de avanzar
					if (playerView.tryMove(3)) {
						// Iniciar repetidor
						inputHandler.running = true;
						inputHandler.start();

						// Vibración
						if (vibrationEnabled) {
							if (MenuView.vibrator != null) {
								MenuView.vibrator.vibrate(30);
							}
						}
					}
				}
			}
		}
	}

	// Específica la dimensión de pantalla
	public final void updateScreenSize() {
		// Dimensiones del tablero
		Display display = ((WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();

		// Reads the real display size, which can differ from the fixed Settings game size.
		DisplayMetrics metrics = new DisplayMetrics();
		display.getMetrics(metrics);

		// These are stored publicly and read by other callers after this method runs.
		screenWidth = metrics.widthPixels;
		screenHeight = metrics.heightPixels;

		// Calcular desplazamiento X y Y
		windowX = (screenWidth - Settings.screenWidth) / 2;
		windowY = (screenHeight - Settings.screenHeight) / 2;
	}

	// Actualizar tablero
	public final void refreshBoard() {
		// Revelar tablero
		boardView.showSolution();
	}

	// Reiniciar pausa
	public final void resetPause() {
		// Desactivar solución visible
		boardView.showingSolution = false;

		// Permitir el uso de la ayuda
		canBuyHint = true;
	}
}
