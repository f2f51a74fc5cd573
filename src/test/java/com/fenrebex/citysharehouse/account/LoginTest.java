/*
 * Robolectric tests of the account screens against a freshly reset backend. They cover logging in
 * and the stored session, the real-name, face-check and register chain, registering without real
 * name, and resetting a forgotten password. Each test checks both what the screens show and what
 * the backend then holds for the member.
 */
package com.fenrebex.citysharehouse.account;

import com.fenrebex.citysharehouse.App;
import com.fenrebex.citysharehouse.R;
import com.fenrebex.citysharehouse.Robo;
import com.fenrebex.citysharehouse.module.login.FaceAuthenticationActivity;
import com.fenrebex.citysharehouse.module.login.ForgetPasswordActivity;
import com.fenrebex.citysharehouse.module.login.LoginActivity;
import com.fenrebex.citysharehouse.module.login.RealNameAuthenticationActivity;
import com.fenrebex.citysharehouse.module.login.RegisterActivity;
import com.fenrebex.citysharehouse.module.my.activity.MainFargmentActivity;
import com.fenrebex.citysharehouse.module.my.activity.ProtocolActivity;
import com.fenrebex.citysharehouse.network.AppManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Log in, register in three steps (and the skip path), reset a forgotten password. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {
    private Backend b;

    @Before
    public void setUp() {
        b = Robo.backend();
    }

    /**
     * Clears the property that makes the face check pass, so it does not carry into later tests in
     * the same JVM.
     */
    @After
    public void tearDown() {
        System.clearProperty("zmxy.certification.pass");
    }

    /**
     * Logs in a seeded member, then blanks the user id and reloads the saved data. This shows the
     * session is written to storage and read back at the next start.
     */
    @Test
    public void logInOpensTheMainScreenAndIsRestoredAtTheNextStart() {
        LoginActivity login = Ui.start(LoginActivity.class);
        Ui.type(login, R.id.ed_phone, "13800000001");
        Ui.type(login, R.id.ed_passwored, "123456");
        Ui.click(login, R.id.bt_login);
        Ui.follow(login, MainFargmentActivity.class);
        assertEquals("1", App.UID);
        assertEquals("城市旅客", App.NICKNAME);
        assertTrue(login.isFinishing());

        App.UID = "";
        // Reading the stored data must restore the id and the phone without going through the
        // login screen.
        AppManager.getInstance().readData(RuntimeEnvironment.getApplication());
        assertEquals("1", App.UID);
        assertEquals("13800000001", App.PHONE);
    }

    /**
     * Checks run in order. A seven-digit phone is rejected locally, then a two-character password.
     * Only a well-formed pair reaches the server, whose refusal leaves the app logged out and on
     * the login screen.
     */
    @Test
    public void logInChecksPhoneAndPasswordAndTheServerRefusesAWrongPassword() {
        LoginActivity login = Ui.start(LoginActivity.class);
        Ui.type(login, R.id.ed_phone, "1380000");
        Ui.type(login, R.id.ed_passwored, "123456");
        assertEquals(login.getString(R.string.please_input_right_phone_num), Ui.clickToast(login, R.id.bt_login));
        Ui.type(login, R.id.ed_phone, "13800000001");
        Ui.type(login, R.id.ed_passwored, "12");
        assertEquals(login.getString(R.string.please_input_right_psw), Ui.clickToast(login, R.id.bt_login));
        Ui.type(login, R.id.ed_passwored, "654321");
        assertEquals("账号或密码错误", Ui.clickToast(login, R.id.bt_login));
        assertEquals("", App.UID);
        assertNull(Robo.nextStarted(login));
    }

    /**
     * Walks registration from the login screen through the real-name and face checks. The member
     * the backend then holds is certified (auth "1") and has the entered name and password.
     */
    @Test
    public void registerAfterRealNameAndFaceCheckMakesACertifiedMember() {
        LoginActivity login = Ui.start(LoginActivity.class);
        Ui.click(login, R.id.tv_register);
        RealNameAuthenticationActivity real = Ui.follow(login, RealNameAuthenticationActivity.class);
        Ui.type(real, R.id.real_name, "张三");
        Ui.type(real, R.id.identify_num, "330106199001011234");
        Ui.click(real, R.id.bt_next);
        FaceAuthenticationActivity face = Ui.follow(real, FaceAuthenticationActivity.class);
        // A failed face check can be tried again.
        Ui.click(face, R.id.bt_next);
        // Without the pass property the check fails and no screen is started, so the same button
        // can be tapped again.
        assertNull(Robo.nextStarted(face));
        System.setProperty("zmxy.certification.pass", "true");
        Ui.click(face, R.id.bt_next);
        RegisterActivity register = Ui.follow(face, RegisterActivity.class);

        Ui.type(register, R.id.phone_num, "13900000002");
        // A code is requested for the new number, and the issued one is typed back.
        Ui.click(register, R.id.tv_get_code);
        String code = Ui.code(b, register, "13900000002", "register");
        Ui.type(register, R.id.ed_code, code);
        Ui.type(register, R.id.ed_passwored, "abc123");
        Ui.type(register, R.id.ed_confirm_passwored, "abc123");
        // This tap ticks the user agreement, which registering requires.
        Ui.click(register, R.id.iv_alarm);
        Ui.click(register, R.id.bt_registered);
        // Registration ends with the register screen finishing, so the backend is checked only
        // after that.
        Robo.waitUntil(register::isFinishing);
        assertEquals("1", Ui.member(b, "13900000002").getString("auth"));
        assertEquals("张三", Ui.member(b, "13900000002").getString("cert_name"));
        assertEquals("abc123", Ui.member(b, "13900000002").getString("password"));
    }

    /**
     * Skipping real name through the menu marks the registration NOAUTO. The register checks then
     * fire one at a time in this order: agreement, phone format, missing code, password length,
     * mismatched confirmation, and finally the server's code check.
     */
    @Test
    public void registerSkippingRealNameChecksEachFieldAndTheIssuedCode() {
        App.RENAL_TYPE = "注册";
        RealNameAuthenticationActivity real = Ui.start(RealNameAuthenticationActivity.class);
        shadowOf(real).clickMenuItem(R.id.menu_1);
        RegisterActivity register = Ui.follow(real, RegisterActivity.class);
        assertEquals("NOAUTO", App.REAL_TYPE);
        Ui.click(register, R.id.tv_in);
        Ui.follow(register, ProtocolActivity.class);

        Ui.type(register, R.id.phone_num, "13800000001");
        // The seeded member's number is refused as soon as a code is asked for, before any other
        // field is checked.
        assertEquals("该手机号已注册", Ui.clickToast(register, R.id.tv_get_code));
        assertEquals("请阅读并勾选用户协议", Ui.clickToast(register, R.id.bt_registered));
        Ui.click(register, R.id.iv_alarm);
        Ui.type(register, R.id.phone_num, "1390000");
        assertEquals(register.getString(R.string.please_input_right_phone_num), Ui.clickToast(register, R.id.bt_registered));
        Ui.type(register, R.id.phone_num, "13900000003");
        assertEquals(register.getString(R.string.please_input_code), Ui.clickToast(register, R.id.bt_registered));
        Ui.click(register, R.id.tv_get_code);
        String code = Ui.code(b, register, "13900000003", "register");
        // Types whichever of two fixed codes differs from the issued one, so the server must
        // answer with its wrong-code error.
        Ui.type(register, R.id.ed_code, code.equals("000000") ? "111111" : "000000");
        Ui.type(register, R.id.ed_passwored, "abc");
        assertEquals(register.getString(R.string.please_input_right_psw), Ui.clickToast(register, R.id.bt_registered));
        Ui.type(register, R.id.ed_passwored, "abc123");
        Ui.type(register, R.id.ed_confirm_passwored, "abc124");
        assertEquals(register.getString(R.string.twice_input_not_identical), Ui.clickToast(register, R.id.bt_registered));
        Ui.type(register, R.id.ed_confirm_passwored, "abc123");
        assertEquals("验证码错误", Ui.clickToast(register, R.id.bt_registered));
        // A refused registration creates no member.
        assertNull(Ui.member(b, "13900000003"));

        Ui.type(register, R.id.ed_code, code);
        Ui.click(register, R.id.bt_registered);
        Robo.waitUntil(register::isFinishing);
        // Without real name, the new member is stored uncertified, with auth "0".
        assertEquals("0", Ui.member(b, "13900000003").getString("auth"));
    }

    /**
     * Resets the seeded member's password with a code issued for the forget purpose; the backend
     * then holds the new password.
     */
    @Test
    public void forgottenPasswordIsResetWithTheIssuedCode() {
        LoginActivity login = Ui.start(LoginActivity.class);
        Ui.click(login, R.id.tv_pass_lost);
        ForgetPasswordActivity forget = Ui.follow(login, ForgetPasswordActivity.class);
        Ui.type(forget, R.id.phone_num, "13800000001");
        Ui.click(forget, R.id.tv_get_code);
        Ui.type(forget, R.id.ed_code, Ui.code(b, forget, "13800000001", "forget"));
        Ui.type(forget, R.id.ed_passwored, "newpw1");
        Ui.type(forget, R.id.ed_confirm_passwored, "newpw1");
        Ui.click(forget, R.id.confirm);
        Robo.waitUntil(forget::isFinishing);
        assertEquals("newpw1", Ui.member(b, "13800000001").getString("password"));
    }
}
