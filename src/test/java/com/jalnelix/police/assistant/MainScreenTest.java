package com.jalnelix.police.assistant;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.jalnelix.police.assistant.activitys.MainActivity;

import org.junit.Test;

public class MainScreenTest extends AppTestCase {

    @Test
    public void homeShowsTheFigures() {
        loggedIn();
        MainActivity main = start(MainActivity.class, new Intent());
        await(() -> !"--".equals(text(main.getWindow().getDecorView(), R.id.home_community_num)));
        assertEquals("2", text(main.getWindow().getDecorView(), R.id.home_community_num));
    }
}
