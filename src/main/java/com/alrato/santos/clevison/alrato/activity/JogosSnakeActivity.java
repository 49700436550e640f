/*
 * Snake game on a 16 by 16 TileType map, which serves for both drawing and collisions. The snake
 * list keeps the same cells, head first. The direction buttons set direction; the first tap also
 * starts passo, which calls update every 250 ms and repaints until the state leaves Running.
 * update moves the head, ends the game on a wall or the tail, and grows the snake on an apple. A
 * win passes the PapaPonto from "dados" to AbrirPapaPontoActivity. onStop pauses the game, and the
 * next tap resumes it.
 */
package com.alrato.santos.clevison.alrato.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alrato.santos.clevison.alrato.R;
import com.alrato.santos.clevison.alrato.enums.Direction;
import com.alrato.santos.clevison.alrato.enums.GameState;
import com.alrato.santos.clevison.alrato.enums.TileType;
import com.alrato.santos.clevison.alrato.model.PapaPonto;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * "Papa ponto": a snake game that unlocks a PapaPonto post. Eating PONTOS_PARA_VENCER apples
 * opens AbrirPapaPontoActivity with the same "dados"; hitting a wall or the tail loses.
 */
public class JogosSnakeActivity extends AppCompatActivity {

    public static final int PONTOS_PARA_VENCER = 10;
    /**
     * The outer ring of cells is wall, so the playable cells run from 1 to 14 on each axis.
     */
    private static final int LARGURA = 16, ALTURA = 16;
    private static final long INTERVALO = 250;

    private PapaPonto dadosPapaPonto;
    private String amigo;
    private TextView txtPontosSnake;
    private Button btnCimaSnake, btnBaixoSnake, btnEsquerdaSnake, btnDireitaSnake;

    /**
     * Indexed [x][y]. Every snake cell, apple and wall is marked here.
     */
    private TileType[][] map = new TileType[LARGURA][ALTURA];
    private List<Point> snake = new ArrayList<>();
    private Direction direction = Direction.East;
    /**
     * Direction of the last step actually taken, which can differ from a direction tapped since
     * then.
     */
    private Direction ultimaDirecao = Direction.East;
    private GameState gameState = GameState.Ready;
    private int pontos = 0;
    private Random random = new Random();
    private Handler handler = new Handler();
    private SnakeView snakeView;

    /**
     * Re-posts only if update left the state Running. Losing sets Lost and winning sets Ready, so
     * either one stops the loop.
     */
    private final Runnable passo = new Runnable() {
        @Override
        public void run() {
            if (gameState == GameState.Running) {
                update();
                snakeView.invalidate();
                if (gameState == GameState.Running) {
                    handler.postDelayed(this, INTERVALO);
                }
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_jogos_snake);
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle("Papa ponto");
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            dadosPapaPonto = (PapaPonto) extras.getSerializable("dados");
            amigo = extras.getString("amigo");
        }
        if (amigo != null) {
            getSupportActionBar().setSubtitle("Desafio de " + amigo);
        }

        txtPontosSnake = findViewById(R.id.txtPontosSnake);
        btnCimaSnake = findViewById(R.id.btnCimaSnake);
        btnBaixoSnake = findViewById(R.id.btnBaixoSnake);
        btnEsquerdaSnake = findViewById(R.id.btnEsquerdaSnake);
        btnDireitaSnake = findViewById(R.id.btnDireitaSnake);
        FrameLayout frameSnake = findViewById(R.id.frameSnake);
        snakeView = new SnakeView(this);
        frameSnake.addView(snakeView);

        btnCimaSnake.setOnClickListener(direcao(Direction.North));
        btnBaixoSnake.setOnClickListener(direcao(Direction.South));
        btnEsquerdaSnake.setOnClickListener(direcao(Direction.West));
        btnDireitaSnake.setOnClickListener(direcao(Direction.East));

        newGame();
    }

    private View.OnClickListener direcao(final Direction nova) {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The snake can't turn back onto itself.
                if ((nova.ordinal() + 2) % 4 != ultimaDirecao.ordinal()) {
                    // Opposites are taken to be two ordinals apart (mod 4). The check compares
                    // against ultimaDirecao, not direction, so several taps between two steps
                    // can't line up a reversal.
                    direction = nova;
                }
                // Starts the loop on the first tap after newGame, and again after onStop paused
                // it.
                if (gameState == GameState.Ready) {
                    gameState = GameState.Running;
                    handler.postDelayed(passo, INTERVALO);
                }
            }
        };
    }

    private void newGame() {
        for (int x = 0; x < LARGURA; x++) {
            for (int y = 0; y < ALTURA; y++) {
                // Example: x = 0 or x = 15, and likewise y = 0 or y = 15, marks a wall cell.
                boolean borda = x == 0 || y == 0 || x == LARGURA - 1 || y == ALTURA - 1;
                map[x][y] = borda ? TileType.Wall : TileType.Nothing;
            }
        }
        snake.clear();
        // Three cells at y = 8 with the head at x = 4. The snake starts Ready and moves East once
        // it runs.
        snake.add(new Point(4, ALTURA / 2));
        snake.add(new Point(3, ALTURA / 2));
        snake.add(new Point(2, ALTURA / 2));
        map[4][ALTURA / 2] = TileType.SnakeHead;
        map[3][ALTURA / 2] = TileType.SnakeTail;
        map[2][ALTURA / 2] = TileType.SnakeTail;
        direction = Direction.East;
        ultimaDirecao = Direction.East;
        gameState = GameState.Ready;
        pontos = 0;
        txtPontosSnake.setText("Pontos: 0");
        colocarMaca();
    }

    /**
     * Retries random interior cells until it finds an empty one. The snake is at most 12 cells
     * long when this runs, out of 196 interior cells, so an empty cell always exists.
     */
    private void colocarMaca() {
        int x, y;
        do {
            x = 1 + random.nextInt(LARGURA - 2);
            y = 1 + random.nextInt(ALTURA - 2);
        } while (map[x][y] != TileType.Nothing);
        map[x][y] = TileType.Apple;
    }

    private void update() {
        Point cabeca = snake.get(0);
        Point nova = new Point(cabeca.x, cabeca.y);
        switch (direction) {
            case North: nova.y--; break;
            case South: nova.y++; break;
            case West: nova.x--; break;
            case East: nova.x++; break;
        }
        ultimaDirecao = direction;
        // The walls on the border mean the head reaches a Wall cell before nova could leave the 0
        // to 15 index range.
        TileType destino = map[nova.x][nova.y];
        Point fim = snake.get(snake.size() - 1);
        // Entering the current last tail cell is allowed, because that cell is vacated in this
        // same step when nothing is eaten.
        if (destino == TileType.Wall || (destino == TileType.SnakeTail && !nova.equals(fim))) {
            gameState = GameState.Lost;
            Toast.makeText(this, "Você perdeu! Tente novamente.", Toast.LENGTH_SHORT).show();
            finish();
            return;
        }
        boolean comeu = destino == TileType.Apple;
        // Without an apple, the last cell is dropped before the head moves, so the length stays
        // the same. Eating skips this, and the snake grows by one.
        if (!comeu) {
            snake.remove(snake.size() - 1);
            map[fim.x][fim.y] = TileType.Nothing;
        }
        // The old head becomes a tail cell before the new head is added at index 0.
        map[cabeca.x][cabeca.y] = TileType.SnakeTail;
        snake.add(0, nova);
        map[nova.x][nova.y] = TileType.SnakeHead;
        if (comeu) {
            pontos++;
            txtPontosSnake.setText("Pontos: " + pontos);
            if (pontos >= PONTOS_PARA_VENCER) {
                // Ready rather than Running, so passo doesn't schedule another step after this
                // window finishes.
                gameState = GameState.Ready;
                Toast.makeText(this, "Parabéns, você venceu!", Toast.LENGTH_SHORT).show();
                Intent i = new Intent(JogosSnakeActivity.this, AbrirPapaPontoActivity.class);
                i.putExtra("dados", dadosPapaPonto);
                startActivity(i);
                finish();
                return;
            }
            colocarMaca();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        handler.removeCallbacks(passo);
        if (gameState == GameState.Running) {
            gameState = GameState.Ready;
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        finish();
        return false;
    }

    /**
     * Draws the map, one square per tile.
     */
    private class SnakeView extends View {
        private final Paint paint = new Paint();

        SnakeView(Context context) {
            super(context);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            // Square tiles sized to the tighter axis. Example: a 480 by 600 view gives min(30,
            // 37.5) = 30 px per tile.
            float lado = Math.min(getWidth() / (float) LARGURA, getHeight() / (float) ALTURA);
            for (int x = 0; x < LARGURA; x++) {
                for (int y = 0; y < ALTURA; y++) {
                    switch (map[x][y]) {
                        case Wall: paint.setColor(Color.DKGRAY); break;
                        case SnakeHead: paint.setColor(Color.rgb(0, 120, 0)); break;
                        case SnakeTail: paint.setColor(Color.GREEN); break;
                        case Apple: paint.setColor(Color.RED); break;
                        default: paint.setColor(Color.WHITE); break;
                    }
                    canvas.drawRect(x * lado, y * lado, (x + 1) * lado, (y + 1) * lado, paint);
                }
            }
        }
    }
}
