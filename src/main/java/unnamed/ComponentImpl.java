/*
 * Builds the application's object graph by hand. The constructor and its eight initialize helpers
 * create one provider per binding, each over providers assigned earlier, so the order of
 * assignments is the order of dependencies. Most bindings are wrapped in DoubleCheck, which builds
 * the object on its first get() and returns that same instance afterwards; SingleCheck bindings
 * also cache, but can build more than once if threads race on the first get(). Two DelegateFactory
 * placeholders, aG and dd, let mutually dependent bindings be created before either target exists.
 * After construction, the receiver methods fill fields and listener sets from these providers, and
 * the remaining methods either read a provider or construct a new object on every call.
 */
package unnamed;

import android.content.Context;

import com.google.android.apps.turbo.adaptiveplatform.feature.shutdownmode.ShutdownModeReceiver;
import com.google.android.apps.turbo.anomalydetection.notification.AnomalyNotificationReceiver;
import com.google.android.apps.turbo.batteryevent.BatteryEventUpdateReceiver;
import com.google.android.apps.turbo.nudges.broadcasts.BatterySaverChangedReceiver;
import com.google.android.apps.turbo.nudges.phenotype.PhenotypeChangedReceiver;
import com.google.android.apps.turbo.powerbrain.controller.BootReceiver;

import dagger.internal.DaggerCollections;
import dagger.internal.DelegateFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.SingleCheck;
import java.util.List;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineScope;

/**
 * Component that builds every dependency in its constructor. The inject methods fill the fields of
 * the receivers passed to them; the other methods return objects, some built fresh on each call and
 * some taken from fields set up during construction.
 */
public final class ComponentImpl implements AnomalyNotificationReceiverInjector, BatteryEventReceiverInjector,
        BootReceiverListener, PhenotypeChangeListener, ShutdownModeListener, ImpulseComponent, ScopeHolder, DataSaverComponent,
        DeviceHealthLeversEntryPoint, ChargeSessionSource, ComponentManager.ServiceComponentBuilderEntryPoint,
        ActivityComponentController.RetainedComponentEntryPoint, AnomalyEntryPoint, MnProvider,
        BatterySaverChangedListener {
    /**
     * The fields from dA through gz, plus do__2, are not final because they are assigned inside
     * the private initialize helpers, and Java lets a final instance field be assigned only in a
     * constructor or an initializer. Each stays null until the constructor reaches the helper that
     * sets it.
     */
    Provider dA;
    Provider dB;
    Provider dC;
    Provider dD;
    Provider dE;
    Provider dF;
    Provider dG;
    Provider dH;
    Provider dI;
    Provider dJ;
    Provider dK;
    Provider dL;
    Provider dM;
    Provider dN;
    Provider dO;
    Provider dP;
    Provider dQ;
    Provider dR;
    Provider dS;
    Provider dT;
    Provider dU;
    Provider dV;
    Provider dW;
    Provider dX;
    Provider dY;
    Provider dZ;
    Provider do__2;
    Provider dp;
    Provider dq;
    Provider dr;
    Provider ds;
    Provider dt;
    Provider du;
    Provider dv;
    Provider dw;
    Provider dx;
    Provider dy;
    Provider dz;
    Provider eA;
    Provider eB;
    Provider eC;
    Provider eD;
    Provider eE;
    Provider eF;
    Provider eG;
    Provider eH;
    Provider eI;
    Provider eJ;
    Provider eK;
    Provider eL;
    Provider eM;
    Provider eN;
    Provider eO;
    Provider eP;
    Provider eQ;
    Provider eR;
    Provider eS;
    Provider eT;
    Provider eU;
    Provider eV;
    Provider eW;
    Provider eX;
    Provider eY;
    Provider eZ;
    Provider ea;
    Provider eb;
    Provider ec;
    Provider ed;
    Provider ee;
    Provider ef;
    Provider eg;
    Provider eh;
    Provider ei;
    Provider ej;
    Provider ek;
    Provider el;
    Provider em;
    Provider en;
    Provider eo;
    Provider ep;
    Provider eq;
    Provider er;
    Provider es;
    Provider et;
    Provider eu;
    Provider ev;
    Provider ew;
    Provider ex;
    Provider ey;
    Provider ez;
    public Provider fA;
    Provider fB;
    Provider fC;
    Provider fD;
    Provider fE;
    Provider fF;
    Provider fG;
    Provider fH;
    Provider fI;
    Provider fJ;
    Provider fK;
    Provider fL;
    Provider fM;
    Provider fN;
    Provider fO;
    Provider fP;
    Provider fQ;
    Provider fR;
    Provider fS;
    Provider fT;
    Provider fU;
    Provider fV;
    Provider fW;
    Provider fX;
    Provider fY;
    Provider fZ;
    Provider fa;
    Provider fb;
    Provider fc;
    Provider fd;
    Provider fe;
    Provider ff;
    Provider fg;
    Provider fh;
    Provider fi;
    Provider fj;
    Provider fk;
    public Provider fl;
    public Provider fm;
    public Provider fn;
    Provider fo;
    Provider fp;
    Provider fq;
    Provider fr;
    Provider fs;
    Provider ft;
    Provider fu;
    Provider fv;
    Provider fw;
    Provider fx;
    Provider fy;
    public Provider fz;
    Provider gA;
    Provider gB;
    Provider gC;
    Provider gD;
    Provider gE;
    Provider gF;
    Provider gG;
    Provider gH;
    Provider gI;
    Provider gJ;
    Provider gK;
    Provider gL;
    Provider gM;
    Provider gN;
    public Provider gO;
    Provider gP;
    Provider gQ;
    Provider gR;
    Provider gS;
    Provider gT;
    Provider gU;
    Provider gV;
    Provider gW;
    Provider ga;
    Provider gb;
    Provider gc;
    Provider gd;
    Provider ge;
    Provider gf;
    Provider gg;
    Provider gh;
    Provider gi;
    Provider gj;
    public Provider gk;
    public Provider gl;
    Provider gm;
    Provider gn;
    public Provider go;
    Provider gp;
    Provider gq;
    Provider gr;
    Provider gs;
    Provider gt;
    Provider gu;
    Provider gv;
    Provider gw;
    Provider gx;
    Provider gy;
    Provider gz;
    /**
     * il is created with new inside initializeFcToFz, so its SessionStore object exists as soon as
     * construction passes that point rather than on a first get(); fE then wraps it and F() reads
     * it back.
     */
    SessionStore il;
    /**
     * in is assigned in initializeGzToGw around gN, and gO wraps it once more through
     * OptionalProvider.create.
     */
    Wrapper in;
    /**
     * A() and serviceComponentBuilder() hand ik to each object they create, so those objects
     * receive this very component instance.
     */
    public final ComponentImpl ik = this;
    /**
     * The application Context every binding of Context reads.
     */
    public final ApplicationContextModule io;
    /**
     * The final fields from a to dn, together with im and the later finals, must each be assigned
     * exactly once in the constructor body; unlike the helper-set fields, none of them can move
     * into a private method without dropping final.
     */
    final Provider a;
    final Provider b;
    final Provider c;
    final Provider d;
    public final Provider e;
    final Provider f;
    final Provider g;
    final Provider h;
    final Provider i;
    final Provider j;
    final Provider k;
    final Provider l;
    final Provider m;
    final Provider n;
    final Provider o;
    final Provider p;
    final Provider q;
    final Provider r;
    final Provider s;
    final Provider t;
    final Provider u;
    final Provider v;
    final Provider w;
    final Provider x;
    final Provider y;
    final Provider z;
    final Provider A;
    public final Provider B;
    final Provider C;
    final Provider D;
    final Provider E;
    final Provider F;
    final Provider G;
    public final Provider H;
    final Provider I;
    final Provider J;
    final Provider K;
    final Provider L;
    final Provider M;
    final Provider N;
    final Provider O;
    final Provider P;
    final Provider Q;
    final Provider R;
    final Provider S;
    final Provider T;
    final Provider U;
    final Provider V;
    final Provider W;
    final Provider X;
    final Provider Y;
    final Provider Z;
    final Provider aa;
    final Provider ab;
    final Provider ac;
    final Provider ad;
    final Provider ae;
    final Provider af;
    final Provider ag;
    final Provider ah;
    final Provider ai;
    final Provider aj;
    final Provider ak;
    final Provider al;
    final Provider am;
    final Provider an;
    final Provider ao;
    final Provider ap;
    final Provider aq;
    final Provider ar;
    final Provider as;
    final Provider at;
    final Provider au;
    final Provider av;
    final Provider aw;
    final Provider ax;
    final Provider ay;
    final Provider az;
    final Provider aA;
    final Provider aB;
    final Provider aC;
    public final Provider aD;
    final Provider aE;
    public final Provider aF;
    final Provider aG;
    final Provider aH;
    /**
     * im is built over the aG DelegateFactory itself, after setDelegate has given aG its target,
     * and aI wraps im again through OptionalProvider.create.
     */
    final Wrapper im;
    final Provider aI;
    final Provider aJ;
    final Provider aK;
    final Provider aL;
    final Provider aM;
    final Provider aN;
    final Provider aO;
    final Provider aP;
    final Provider aQ;
    final Provider aR;
    final Provider aS;
    final Provider aT;
    final Provider aU;
    final Provider aV;
    final Provider aW;
    final Provider aX;
    final Provider aY;
    final Provider aZ;
    final Provider ba;
    final Provider bb;
    final Provider bc;
    final Provider bd;
    final Provider be;
    final Provider bf;
    final Provider bg;
    final Provider bh;
    final Provider bi;
    final Provider bj;
    final Provider bk;
    final Provider bl;
    final Provider bm;
    final Provider bn;
    final Provider bo;
    final Provider bp;
    final Provider bq;
    final Provider br;
    final Provider bs;
    final Provider bt;
    final Provider bu;
    final Provider bv;
    final Provider bw;
    final Provider bx;
    final Provider by;
    final Provider bz;
    final Provider bA;
    final Provider bB;
    final Provider bC;
    final Provider bD;
    final Provider bE;
    final Provider bF;
    final Provider bG;
    final Provider bH;
    final Provider bI;
    final Provider bJ;
    final Provider bK;
    final Provider bL;
    final Provider bM;
    final Provider bN;
    final Provider bO;
    final Provider bP;
    final Provider bQ;
    final Provider bR;
    final Provider bS;
    final Provider bT;
    final Provider bU;
    final Provider bV;
    final Provider bW;
    final Provider bX;
    final Provider bY;
    final Provider bZ;
    final Provider ca;
    final Provider cb;
    final Provider cc;
    final Provider cd;
    final Provider ce;
    final Provider cf;
    final Provider cg;
    final Provider ch;
    final Provider ci;
    final Provider cj;
    final Provider ck;
    final Provider cl;
    final Provider cm;
    final Provider cn;
    final Provider co;
    final Provider cp;
    final Provider cq;
    final Provider cr;
    final Provider cs;
    final Provider ct;
    final Provider cu;
    final Provider cv;
    final Provider cw;
    final Provider cx;
    final Provider cy;
    final Provider cz;
    final Provider cA;
    final Provider cB;
    final Provider cC;
    final Provider cD;
    final Provider cE;
    final Provider cF;
    final Provider cG;
    final Provider cH;
    final Provider cI;
    final Provider cJ;
    final Provider cK;
    final Provider cL;
    final Provider cM;
    final Provider cN;
    final Provider cO;
    final Provider cP;
    final Provider cQ;
    final Provider cR;
    final Provider cS;
    final Provider cT;
    final Provider cU;
    final Provider cV;
    final Provider cW;
    final Provider cX;
    final Provider cY;
    final Provider cZ;
    final Provider da;
    final Provider db;
    final Provider dc;
    final Provider dd;
    final Provider de;
    final Provider df;
    final Provider dg;
    final Provider dh;
    final Provider di;
    final Provider dj;
    final Provider dk;
    final Provider dl;
    final Provider dm;
    final Provider dn;
    /**
     * gX through ht are set in the constructor after the eight helpers return, because several of
     * them read fields those helpers assign, for example fn in hc, fY in hd, fA in hi, fl in hj
     * and fo in hn.
     */
    Provider gX;
    Provider gY;
    Provider gZ;
    Provider ha;
    Provider hb;
    Provider hc;
    Provider hd;
    Provider he;
    Provider hf;
    Provider hg;
    Provider hh;
    Provider hi;
    Provider hj;
    Provider hk;
    Provider hl;
    Provider hm;
    Provider hn;
    Provider ho;
    Provider hp;
    public Provider hq;
    Provider hr;
    Provider hs;
    Provider ht;
    /**
     * hu through ij are also assigned after the helpers; id reads gA, gh and fz, ia reads gf, and
     * all of these must already hold their providers when those lines run.
     */
    final Provider hu;
    public final Provider hv;
    final Provider hw;
    final Provider hx;
    final Provider hy;
    final Provider hz;
    final Provider hA;
    final Provider hB;
    final Provider hC;
    final Provider hD;
    public final Provider hE;
    public final Provider hF;
    public final Provider hG;
    final Provider hH;
    final Provider hI;
    final Provider hJ;
    final Provider hK;
    final Provider hL;
    final Provider hM;
    final Provider hN;
    final Provider hO;
    final Provider hP;
    final Provider hQ;
    final Provider hR;
    final Provider hS;
    final Provider hT;
    final Provider hU;
    final Provider hV;
    final Provider hW;
    public final Provider hX;
    final Provider hY;
    public final Provider hZ;
    final Provider ia;
    final Provider ib;
    public final Provider ic;
    final Provider id;
    final Provider ie;
    public final Provider if__2;
    final Provider ig;
    final Provider ih;
    final Provider ii;
    public final Provider ij;
    /** The bindings the services read, under the names their injection code uses. */
    public final Provider executorServiceProvider;
    public final Provider clockProvider;
    public final Provider backgroundScopeProvider;
    public final Provider coroutineScopeProvider;
    public final Provider deviceHealthLeversManagerProvider;
    public final Provider serviceHolderProvider;
    public final Provider powerBrainManagerProvider;
    public final Provider impulseRegisterProvider;
    public final Provider contextProvider;
    public final Provider firstDispatcherProvider;
    public final Provider secondDispatcherProvider;
    public final Provider thirdDispatcherProvider;
    public final Provider fourthDispatcherProvider;
    public final Provider fifthDispatcherProvider;
    public final Provider actionInputProvider;
    public final Provider actionStateProvider;
    public final Provider impulseStateProvider;
    public final Provider actionHandlerProvider;
    public final Provider actionConfigProvider;
    public final Provider impulseConfigProvider;
    public final Provider impulseClientProvider;
    public final Provider featureControllerProvider;

    /**
     * Each provider receives whatever the fields passed to it hold at that moment, so a field must
     * be assigned before any later statement passes it on; a field that is still unassigned would
     * be passed as null and would fail only on a first get(). Nothing in the constructor calls
     * get() on any of these fields.
     */
    public ComponentImpl(ApplicationContextModule io) {
        List elements;
        List collections;
        MapFactory.Builder entries;
        this.io = io;
        // a is built over this while almost every field is still null, so anything a reads from
        // the component during its own construction sees those nulls.
        a = new azs(this);
        b = DoubleCheck.provider(new diu(a, 5));
        // DaggerCollections.presizedList(0) returns an immutable empty list, so no list created
        // with size 0, here or below, can take an add; adding a contribution means raising that
        // size first. A positive size gives an ArrayList sized to the adds that follow.
        elements = DaggerCollections.presizedList(1);
        collections = DaggerCollections.presizedList(0);
        elements.add(b);
        c = new SetFactory(elements, collections);
        d = DoubleCheck.provider(new cuz(c, 5));
        // e reads the application Context once, at construction, and every binding built over e
        // shares that value; H(), d(), y(), b(), t(), createUiHelper() and onBatterySaverChanged
        // instead call io.provideContext() again on each call.
        e = new ContextProvider(io.provideContext());
        f = DoubleCheck.provider(new cdc(3));
        // g and every alias chained from it hold the one reference read from AbsentOptionalBindings.a. The aliases
        // are j, l, n, p, t, u, y, A, O, U, Z, ad, ah, am through ap, au, ay through aC, aJ, aN,
        // aS through aV, bb, bk through bm, bq, bx, bz, bB, bF, bJ, cd, cg, cF, cH, cS, cU, de, ht
        // and hP through hR. Each alias copies the reference when it is assigned, so reassigning
        // an earlier one later would not reach the others.
        g = AbsentOptionalBindings.a;
        h = new ThreadFactoryOverrideProvider(g);
        i = DoubleCheck.provider(new cuz(h, 2));
        j = g;
        k = new dna(j, 1);
        l = j;
        m = new cvy(l);
        n = l;
        o = new cwa(n);
        p = n;
        // The cast on the first argument and the typed trailing null only choose which PresentOptionalProvider
        // constructor overload Java binds to. Changing either one selects a different constructor;
        // the same holds for the typed nulls passed elsewhere below.
        q = new PresentOptionalProvider((Provider) cxq.a, 1, (byte[]) null);
        r = DoubleCheck.provider(cxs.a);
        s = new cxr(p, q, i, r);
        t = p;
        u = t;
        v = DoubleCheck.provider(new cuz(i, 4));
        w = new cxp(MapFactory.EMPTY);
        x = DoubleCheck.provider(new dma(f, i, k, m, o, s, u, u, v, w, 1, null));
        y = u;
        z = new OverridableExecutorProvider(x, y, 1);
        A = y;
        // B is the executor binding that many others read and that executorServiceProvider
        // exposes. DoubleCheck makes every get() return one instance, so the two B.get() calls in
        // y(), the one in b() and the one in inject(BatteryEventUpdateReceiver) all yield the same
        // executor.
        B = DoubleCheck.provider(new beq(z, A, h, 12, (byte[][]) null));
        C = DoubleCheck.provider(new dnb(e, 12));
        elements = DaggerCollections.presizedList(1);
        collections = DaggerCollections.presizedList(0);
        elements.add(C);
        D = new SetFactory(elements, collections);
        E = DoubleCheck.provider(efd.a);
        elements = DaggerCollections.presizedList(1);
        collections = DaggerCollections.presizedList(0);
        elements.add(E);
        F = new SetFactory(elements, collections);
        G = DoubleCheck.provider(new diu(e, 4));
        // H is SingleCheck, not DoubleCheck: it caches its first result, but two threads making
        // the first get() at the same time can each build one. It is public and feeds I, bC, eV,
        // hA, hO, hU and hV.
        H = SingleCheck.provider(cvo.a);
        I = DoubleCheck.provider(new dgo(H, B, 3));
        elements = DaggerCollections.presizedList(2);
        collections = DaggerCollections.presizedList(0);
        elements.add(G);
        elements.add(I);
        J = new SetFactory(elements, collections);
        // K combines three sets: D holding C, F holding E, and J holding G and I. Being
        // DoubleCheck, K gives y() and the bindings aD, gD and gG a single object.
        K = DoubleCheck.provider(new dou(D, F, J, 4, (int[]) null));
        L = DoubleCheck.provider(new bfk(B, K, 7));
        M = DoubleCheck.provider(bxt.a);
        N = DoubleCheck.provider(new bfk(B, K, 14));
        O = A;
        P = DoubleCheck.provider(new beq(e, N, O, 19));
        Q = DoubleCheck.provider(new dgo(e, P, 5));
        R = new PresentOptionalProvider(I, 1, (byte[]) null);
        S = DoubleCheck.provider(new cdc(4));
        T = DoubleCheck.provider(new bkz(S, i, s, O, w, 3, (short[]) null));
        U = O;
        V = new OverridableExecutorProvider(T, U, 0);
        W = DoubleCheck.provider(new beq(V, U, h, 13, (byte[][]) null));
        X = DoubleCheck.provider(new beq(N, U, e, 15, (byte[]) null));
        elements = DaggerCollections.presizedList(0);
        collections = DaggerCollections.presizedList(1);
        collections.add(fgx.a);
        // Y reverses the usual shape, with no single elements and one collection contribution,
        // fgx.a, so here the elements list is the one created with size 0.
        Y = new SetFactory(elements, collections);
        Z = U;
        // aa, the chain hI, hJ, hK, hN, hS built from it, and gd all hold the reference read from
        // AbsentOptionalBindings.b.
        aa = AbsentOptionalBindings.b;
        ab = new fhk(aa);
        ac = new fhe(ab);
        ad = Z;
        ae = new fhd(e, Y, ad, ac, SetFactory.EMPTY, SetFactory.EMPTY, ad);
        af = DoubleCheck.provider(new drp(ae, SetFactory.EMPTY, 5, null));
        ag = DoubleCheck.provider(new dnb(af, 13));
        ah = ad;
        ai = new dlc(ah, 1);
        aj = DoubleCheck.provider(new beq(ag, W, ai, 16));
        ak = new PresentOptionalProvider(aj, 0);
        al = new PresentOptionalProvider(ddp.a, 0);
        am = ah;
        an = am;
        ao = an;
        ap = ao;
        aq = DoubleCheck.provider(new diu(ap, 2));
        // ar receives ap four times, each the same reference as g, along with W, B, K and X; it
        // becomes the only value of the map built below.
        ar = DoubleCheck.provider(new doy(e, W, B, K, X, R, ak, al, ap, ap, ap, ap, aq, 1, null));
        // Each map builder here is created with the same number as the puts that follow it: 1
        // here, 4 for hy, 1 for hD, 3 for eT and 2 for eW.
        entries = MapFactory.builder(1);
        // as is produced with build(), as eW is later, while hy, hD and eT come from
        // buildProviders().
        entries.put("https", ar);
        as = entries.build();
        at = DoubleCheck.provider(new cuz(as, 6));
        au = ap;
        av = DoubleCheck.provider(new diu(e, 0));
        aw = DoubleCheck.provider(new diu(e, 3));
        ax = DoubleCheck.provider(new dgo(e, aq, 4));
        ay = au;
        az = ay;
        aA = az;
        aB = aA;
        aC = aB;
        // ap and all six aC arguments hold the same AbsentOptionalBindings.a reference.
        aD = DoubleCheck.provider(new DataDownloadManagerFactory(e, B, M, Q, K, G, R, at, ap, av, aw, ax, N, aC, aC, aq, aC, aC, aC, aC));
        // aE and aF are SingleCheck bindings chained over B. aF is published under three names
        // (backgroundScopeProvider, actionInputProvider and impulseConfigProvider), and c() and
        // onShutdownMode read it directly, so once it has cached an object, all of them share it.
        aE = SingleCheck.provider(new bel(B, 12));
        aF = SingleCheck.provider(new bel(aE, 14));
        // aH needs aG, and the target later bound to aG needs aH, so aG has to exist as a
        // DelegateFactory before either side is built.
        aG = new DelegateFactory();
        // Until setDelegate runs, a get() on aG throws IllegalStateException, so nothing may
        // resolve aH or aG before that call. setDelegate itself throws if aG already has a
        // delegate, so it can run only once.
        aH = DoubleCheck.provider(new beq(e, aF, aG, 7, (byte[][]) null));
        // aG was handed out before its target existed; wire it up now.
        DelegateFactory.setDelegate((DelegateFactory) aG, new bko(e, L, aD, aH, 5, (boolean[]) null));
        im = new Wrapper(aG);
        aI = OptionalProvider.create(new Wrapper(im));
        aJ = ap;
        aK = new dxt(e, MapFactory.EMPTY);
        aL = new PresentOptionalProvider((Provider) cxb.a, 1, (byte[]) null);
        aM = new cuz(aL, 3);
        aN = aJ;
        aO = new cdc(16);
        aP = new PresentOptionalProvider(aO, 1, (byte[]) null);
        aQ = new PresentOptionalProvider((Provider) fnk.a, 1, (byte[]) null);
        aR = new dsq(aP, aQ);
        aS = aN;
        aT = aS;
        aU = aT;
        aV = aU;
        aW = new PresentOptionalProvider((Provider) ccz.a, 1, (byte[]) null);
        aX = new dsu(e, aR, aV, aV, aV, aV, aW);
        aY = DoubleCheck.provider(new dou(e, aV, aX, 2, (char[]) null));
        elements = DaggerCollections.presizedList(1);
        collections = DaggerCollections.presizedList(0);
        elements.add(aY);
        aZ = new SetFactory(elements, collections);
        ba = SingleCheck.provider(new djx(aZ, 20));
        bb = aV;
        bc = DoubleCheck.provider(new diu(bb, 10));
        bd = DoubleCheck.provider(new dnb(e, 0));
        be = new dnc(bd);
        bf = SingleCheck.provider(new djx(e, 6));
        bg = new dmp(e);
        bh = SingleCheck.provider(new djv(e, 5));
        bi = SingleCheck.provider(new djv(e, 4));
        bj = new dmo(bg, bh, bi);
        bk = bb;
        bl = bk;
        bm = bl;
        bn = SingleCheck.provider(new djx(e, 14));
        bo = DoubleCheck.provider(new dqj(e, bc, be, bf, bj, bm, bm, bm, bn, 1, null));
        bp = DoubleCheck.provider(dju.a);
        bq = bm;
        br = DoubleCheck.provider(new diu(bq, 13));
        bs = DoubleCheck.provider(new dgo(br, h, 8, null));
        bt = SingleCheck.provider(new diu(e, 16));
        bu = DoubleCheck.provider(new djx(bt, 17));
        bv = DoubleCheck.provider(new djx(bu, 18));
        bw = DoubleCheck.provider(new dgo(e, bv, 10));
        bx = bq;
        by = DoubleCheck.provider(new beq(bs, bw, bx, 20, (byte[]) null));
        bz = bx;
        // bA is DoubleCheck and reaches many later bindings, among them co, cQ, cZ, df, dJ and eB,
        // which therefore all work with that one instance.
        bA = DoubleCheck.provider(new bko(by, bs, br, bz, 9, (short[][]) null));
        bB = bz;
        bC = new PresentOptionalProvider(H, 1, (byte[]) null);
        bD = SingleCheck.provider(new diu(bC, 19));
        bE = SingleCheck.provider(new diu(bD, 17));
        bF = bB;
        bG = DoubleCheck.provider(new drp(bF, bE, 0));
        bH = DoubleCheck.provider(new dnb(bD, 10));
        bI = DoubleCheck.provider(new bko(bF, bE, bG, bH, 12, (float[][]) null));
        bJ = bF;
        bK = new drp(bD, bJ, 2, null);
        bL = new cbl(e, bA, bI, (Provider) drx.a, bJ, bK, 5, (boolean[]) null);
        // bM is not wrapped in DoubleCheck or SingleCheck, yet it is the first argument of cB, cQ,
        // cZ, dJ, dQ, dW, ec, ei, eo, eB and eF, so any caching of what it yields comes from its
        // own class, not from a wrapper here.
        bM = new dmw(ba, bo, bp, bL, bc);
        bN = SingleCheck.provider(new djv(e, 19));
        bO = SingleCheck.provider(new djw(e, 1));
        bP = new dke(e, bD, bN, bO);
        bQ = new dna(bd, 0);
        bR = DoubleCheck.provider(new dnb(e, 1));
        bS = SingleCheck.provider(new djv(e, 16));
        bT = SingleCheck.provider(new djw(e, 13));
        bU = SingleCheck.provider(new djw(e, 12));
        bV = SingleCheck.provider(new djv(e, 18));
        bW = SingleCheck.provider(new djw(e, 10));
        bX = SingleCheck.provider(new djw(e, 11));
        bY = SingleCheck.provider(new djw(e, 18));
        bZ = SingleCheck.provider(new djw(e, 16));
        ca = SingleCheck.provider(new djv(e, 17));
        cb = SingleCheck.provider(new djw(e, 14));
        // cc takes fifteen providers; ten of them, bS through cb, are SingleCheck djv or djw
        // bindings over e.
        cc = new dok(e, bP, be, bQ, bR, bS, bT, bU, bV, bW, bX, bY, bZ, ca, cb);
        cd = bJ;
        ce = new fxa(cd, 1);
        cf = DoubleCheck.provider(new dgo(e, ce, 6));
        cg = cd;
        ch = new diu(cg, 6);
        ci = SingleCheck.provider(new djx(e, 9));
        cj = new dgo(bD, ci, 9);
        ck = new djx(ch, 15);
        cl = new bko(e, be, bQ, bR, 10, (int[][]) null);
        elements = DaggerCollections.presizedList(3);
        collections = DaggerCollections.presizedList(0);
        elements.add(cj);
        elements.add(ck);
        elements.add(cl);
        cm = new SetFactory(elements, collections);
        cn = new dkf(e, bD, bO);
        co = DoubleCheck.provider(new bkz(bA, cm, cn, bD, ci, 8, (char[][]) null));
        cp = SingleCheck.provider(new djw(e, 4));
        cq = SingleCheck.provider(new djw(e, 17));
        cr = SingleCheck.provider(new djw(e, 15));
        cs = SingleCheck.provider(new djv(e, 8));
        ct = SingleCheck.provider(new bsj(co, cg, bD, cp, cq, cr, cs, 6, (char[]) null));
        cu = SingleCheck.provider(new djw(e, 0));
        cv = SingleCheck.provider(new djx(e, 3));
        cw = SingleCheck.provider(new djx(e, 4));
        cx = SingleCheck.provider(new cbl(ct, bs, bE, cu, cv, cw, 3, (short[]) null));
        cy = SingleCheck.provider(new djv(e, 0));
        cz = SingleCheck.provider(new djv(e, 2));
        cA = SingleCheck.provider(new djv(e, 20));
        cB = DoubleCheck.provider(new dpy(bM, e, bA, cc, cf, ch, co, cx, cy, cz, cA, 1, null));
        cC = new dnb(cB, 3);
        cD = new PresentOptionalProvider((Provider) ccu.a, 2, (char[]) null);
        cE = DoubleCheck.provider(new djx(e, 19));
        cF = cg;
        cG = new dlc(cF, 0);
        cH = cF;
        cI = new djx(cH, 16);
        cJ = DoubleCheck.provider(new bko(bw, cE, cG, cI, 11, (boolean[]) null));
        cK = new djd(cD);
        cL = new drl(e, cf);
        cM = new dml(cL);
        cN = new dmm(e);
        cO = DoubleCheck.provider(new bkz(be, cN, bD, cK, e, 9, (short[][]) null));
        cP = SingleCheck.provider(new djv(e, 6));
        cQ = DoubleCheck.provider(new dma(bM, e, bw, cJ, bs, cK, cM, cO, cP, bA, 0));
        // cR is built by dgo from a presence binding and a cached binding. da, dq, dK, dR, dX and
        // ej are built the same way, and ep is built by drp from ek and eo; all of them, together
        // with cC and ed, become the ten collection contributions of eK.
        cR = new dgo(cD, cQ, 12, null);
        cS = cH;
        cT = new diu(cS, 9);
        cU = cS;
        cV = DoubleCheck.provider(new cdc(5));
        cW = DoubleCheck.provider(new bfk(o, cV, 18));
        cX = new PresentOptionalProvider(cW, 1, (byte[]) null);
        cY = DoubleCheck.provider(new dnb(cX, 6));
        cZ = DoubleCheck.provider(new bkz(bM, cT, cU, bA, bw, 10, (int[][]) null));
        da = new dgo(cU, cZ, 15, null);
        db = new PresentOptionalProvider((Provider) ccw.a, 2, (char[]) null);
        dc = new diu(db, 11);
        // dd is the second cycle breaker. df and dk both take dd here, and the object later bound
        // to dd takes df and dk, so dd must exist first. Its delegate is set at the start of
        // initializeDoToDl, and no get() on dd, df or dk may run before that.
        dd = new DelegateFactory();
        de = cU;
        df = DoubleCheck.provider(new dou(dd, de, bA, 0));
        dg = new dpa(bD);
        dh = SingleCheck.provider(new djw(e, 8));
        di = new dpm(cY, bs);
        dj = SingleCheck.provider(new djv(e, 9));
        dk = new dpe(dd, cY);
        dl = SingleCheck.provider(new djw(e, 7));
        dm = SingleCheck.provider(new diu(bD, 20));
        dn = DoubleCheck.provider(new dnb(dm, 2));
        // The helpers run in this order because each one reads fields set by the helpers before
        // it. initializeElToEi starts from ek, which ends initializeDmToEk; initializeEjToFd first
        // reads eF through eI; initializeGaToGy collects fI, fL and fG from initializeFcToFz; and
        // gA in initializeGzToGw reads gv, gw and gy.
        initializeDoToDl();
        initializeDmToEk();
        initializeElToEi();
        initializeEjToFd();
        initializeFeToFb();
        initializeFcToFz();
        initializeGaToGy();
        initializeGzToGw();
        // gX is shared by gY and hZ, so the one object it caches reaches both the boot listener gY
        // and the hZ binding exposed as featureControllerProvider.
        gX = DoubleCheck.provider(MinModeDeviceConfigFactory.a);
        gY = DoubleCheck.provider(new bfk(e, gX, 9));
        gZ = new FeatureEligibilitySchedulerProvider(e);
        ha = DoubleCheck.provider(new bov(gZ, 4));
        hb = DoubleCheck.provider(new bov(e, 5));
        hc = DoubleCheck.provider(new bfk(e, fn, 0));
        hd = DoubleCheck.provider(new bov(fY, 1));
        he = DoubleCheck.provider(MddTaskSchedulerFactory.a);
        hf = new ThermalHistoryManagerProvider(e, aF);
        hg = DoubleCheck.provider(new bel(hf, 2));
        hh = DoubleCheck.provider(new bel(e, 0));
        // hi is not wrapped in DoubleCheck or SingleCheck; it is exposed as impulseStateProvider
        // and is also handed to hj along with fl.
        hi = new ImpulseDataProvider(fA);
        hj = DoubleCheck.provider(new beq(e, fl, hi, 1, (byte[]) null));
        hk = new PowerManagerProvider(e);
        hl = DoubleCheck.provider(new beq(e, hj, hk, 0));
        hm = DoubleCheck.provider(new bko(hj, hk, e, fl, 1, (byte[]) null));
        hn = DoubleCheck.provider(new bfk(e, fo, 1));
        ho = DoubleCheck.provider(new bel(e, 3));
        hp = DoubleCheck.provider(new bel(e, 1));
        hq = DoubleCheck.provider(new bel(e, 10));
        hr = new cvz(MapFactory.EMPTY, w);
        hs = DoubleCheck.provider(new fgk(cV, i, o, s, de, de, v, hr, 1, null));
        ht = de;
        // hs, hu and hv repeat the shape of the x, z, B chain and the T, V, W chain: a DoubleCheck
        // source, an OverridableExecutorProvider over that source and an alias of g, then a
        // DoubleCheck beq that takes h. The three chains differ in their sources and trailing
        // numbers, and each ends in its own cached object.
        hu = new OverridableExecutorProvider(hs, de, 2);
        hv = DoubleCheck.provider(new beq(hu, de, h, 14, (byte[][]) null));
        hw = DoubleCheck.provider(FlagStoreCacheFactory.a);
        hx = new bov(hw, 3);
        // hy maps four prerequisite classes to checker providers. Three of them are static .a
        // instances, and only PhenotypePrerequisite gets hx, a plain bov over the DoubleCheck hw;
        // hA receives the whole map.
        entries = MapFactory.builder(4);
        entries.put(AndroidBuildIdPrerequisite.class, AndroidBuildIdCheckerFactory.a);
        entries.put(PackageVersionPrerequisite.class, PackageVersionCheckerFactory.a);
        entries.put(PhenotypePrerequisite.class, hx);
        entries.put(DeviceConfigPrerequisite.class, DeviceConfigPrerequisiteCheckerFactory.a);
        hy = entries.buildProviders();
        hz = new FeatureEligibilityLoggerFactory(fA);
        // hA also takes aH, which holds aG, so hA depends on the cycle that setDelegate closed
        // earlier in the constructor.
        hA = new PrerequisiteResolverEngineFactory(hy, aH, aF, hz, H);
        hB = new FeatureEligibilityServiceImplFactory(e, hA);
        hC = new bov(hB, 2);
        // hD has a single entry keyed by a fully qualified service name string, and hE caches a
        // dnb built over that map.
        entries = MapFactory.builder(1);
        entries.put("com.google.android.apps.turbo.featureeligibilityservice.lib.proto.FeatureEligibilityService", hC);
        hD = entries.buildProviders();
        hE = DoubleCheck.provider(new dnb(hD, 15));
        hF = DoubleCheck.provider(new bfk(e, aF, 8));
        hG = DoubleCheck.provider(bvb.a);
        // hH, ib, ie and ii are PresentJdkOptionalProviders: ib and ii each feed a DoubleCheck
        // bov, ie feeds the DoubleCheck bel in if__2, and hH goes into hX.
        hH = new PresentJdkOptionalProvider(bsi.a);
        hI = aa;
        hJ = hI;
        hK = hJ;
        hL = new fhf(af);
        hM = new ffy(ag, hK, hL);
        hN = hK;
        hO = DoubleCheck.provider(new bko(hN, e, H, ab, 14, (char[][][]) null));
        hP = de;
        hQ = hP;
        hR = hQ;
        hS = hN;
        hT = DoubleCheck.provider(new dnb(hS, 14));
        hU = DoubleCheck.provider(new fgk(e, hO, H, hR, hR, hR, hT, ab, 0));
        hV = DoubleCheck.provider(new bsj(e, H, hM, hv, B, W, hU, 0));
        hW = DoubleCheck.provider(new bko(hV, hT, ab, SetFactory.EMPTY, 13, (int[][]) null));
        // hX is public but not wrapped in DoubleCheck or SingleCheck, unlike hW, which it reads;
        // hS is passed to it twice.
        hX = new bko(hH, hS, hS, hW, 15, (short[][][]) null);
        hY = DoubleCheck.provider(new dnb(hw, 11));
        hZ = DoubleCheck.provider(new bfk(hY, gX, 10));
        ia = new bfk(e, gf, 17);
        ib = new PresentJdkOptionalProvider(ia);
        ic = DoubleCheck.provider(new bov(ib, 20));
        id = DoubleCheck.provider(new bkz(e, hq, gA, gh, fz, 0));
        ie = new PresentJdkOptionalProvider(id);
        if__2 = DoubleCheck.provider(new bel(ie, 9));
        ig = new BatteryUpdaterProvider(fA);
        ih = new bfk(e, ig, 15);
        ii = new PresentJdkOptionalProvider(ih);
        ij = DoubleCheck.provider(new bov(ii, 14));
        // These public names are assigned last, after every helper has run, because several of
        // them read helper-set fields such as fl, fz, go, gl, fn and fm. Some bindings appear
        // under more than one name: fl as clockProvider and actionConfigProvider, aF under three
        // names, and go as deviceHealthLeversManagerProvider and actionStateProvider.
        executorServiceProvider = B;
        clockProvider = fl;
        backgroundScopeProvider = aF;
        coroutineScopeProvider = fz;
        deviceHealthLeversManagerProvider = go;
        serviceHolderProvider = hq;
        powerBrainManagerProvider = gl;
        impulseRegisterProvider = fn;
        contextProvider = e;
        // The five dispatcher names point to five distinct DoubleCheck bindings, hh, hl, hm, hn
        // and ho; hl and hm both read hj and hk.
        firstDispatcherProvider = hh;
        secondDispatcherProvider = hl;
        thirdDispatcherProvider = hm;
        fourthDispatcherProvider = hn;
        fifthDispatcherProvider = ho;
        actionInputProvider = aF;
        actionStateProvider = go;
        impulseStateProvider = hi;
        actionHandlerProvider = hp;
        actionConfigProvider = fl;
        impulseConfigProvider = aF;
        impulseClientProvider = fm;
        featureControllerProvider = hZ;
    }

    /**
     * Sets do__2 through dL and closes the dd cycle. It must run after the constructor has
     * assigned dd, dl, dn, bs and dc. do__2 and dp are assigned before setDelegate because the
     * delegate takes both of them, along with df and dk, which were built over dd.
     */
    private final void initializeDoToDl() {
        do__2 = new dpg(e, dl, dn, bs, dc);
        dp = AbsentOptionalBindings.a;
        // dd was handed out before its target existed; wire it up now.
        DelegateFactory.setDelegate((DelegateFactory) dd, DoubleCheck.provider(new doy(bM, e, bw, dc, df, dg, dh, bA, di, dj, dk, do__2, dp, 0)));
        // dq is the first binding built over dd after setDelegate; it pairs dd with the presence
        // binding db.
        dq = new dgo(db, dd, 16, null);
        dr = new PresentOptionalProvider((Provider) ccv.a, 2, (char[]) null);
        ds = new diu(dr, 8);
        dt = dp;
        du = new drv(bE);
        dv = SingleCheck.provider(new djx(e, 7));
        dw = SingleCheck.provider(new djv(e, 13));
        dx = SingleCheck.provider(new djv(e, 12));
        dy = new dnr(e);
        dz = new dnq(e);
        dA = new dod(dy, dz, dx);
        dB = new dns(dA, dy, dz, bA, ds, bM, dx);
        dC = new dle(e, cJ, cG);
        dD = SingleCheck.provider(new dgo(dC, e, 11, null));
        dE = new dnu(dD, SetFactory.EMPTY);
        dF = SingleCheck.provider(new djv(e, 15));
        dG = SingleCheck.provider(new djw(e, 9));
        dH = SingleCheck.provider(new djv(e, 3));
        dI = new don(dH);
        // dJ takes sixteen providers, among them bk and dt, which both hold the
        // AbsentOptionalBindings.a reference (bk through the alias chain from g, dt through dp).
        // dK reads dJ here, and eL reads it in initializeEjToFd.
        dJ = DoubleCheck.provider(new dnz(bM, bA, ds, dt, bw, cJ, du, dv, dw, dx, dB, dE, bk, dF, dG, dI));
        dK = new dgo(dr, dJ, 14, null);
        dL = new PresentOptionalProvider((Provider) ccy.a, 2, (char[]) null);
    }

    /**
     * Builds the dL, dS, dY and ee branches. It reads dL from initializeDoToDl and ends by leaving
     * ek, a copy of dS, for initializeElToEi.
     */
    private final void initializeDmToEk() {
        dM = new dje(dL);
        dN = SingleCheck.provider(new djw(e, 5));
        dO = new dnb(dM, 7);
        dP = SingleCheck.provider(new djx(e, 0));
        dQ = DoubleCheck.provider(new dqj(bM, e, cJ, bs, dM, dO, dP, bA, dD, 0));
        dR = new dgo(dL, dQ, 17, null);
        // dS reads AbsentOptionalBindings.a directly rather than through the g alias chain, so it
        // holds the same reference but gets no change made to g later.
        dS = AbsentOptionalBindings.a;
        dT = new diu(dS, 7);
        dU = SingleCheck.provider(new djv(e, 11));
        dV = new dnj(bD, dT, e);
        dW = DoubleCheck.provider(new bsj(bM, e, bs, dT, dU, bD, dV, 7, (short[]) null));
        dX = new dgo(dS, dW, 13, null);
        dY = new PresentOptionalProvider((Provider) cda.a, 2, (char[]) null);
        dZ = new diu(dY, 12);
        ea = new drt(e, bD, cf);
        eb = SingleCheck.provider(new djx(e, 11));
        ec = DoubleCheck.provider(new bsj(bM, e, cJ, bA, dZ, ea, eb, 10, (float[]) null));
        ed = new dnb(ec, 9);
        ee = new PresentOptionalProvider((Provider) cdb.a, 2, (char[]) null);
        ef = new diu(ee, 14);
        eg = SingleCheck.provider(new djx(e, 12));
        eh = SingleCheck.provider(new djx(e, 8));
        ei = DoubleCheck.provider(new bsj(bM, bA, ef, bc, eg, eh, du, 11, (byte[][]) null));
        ej = new dgo(ee, ei, 19, null);
        ek = dS;
    }

    /**
     * Starts the ek and eo pair and builds eA, eB and eF with their SingleCheck inputs; eB, eF and
     * eG through eI are read next by initializeEjToFd.
     */
    private final void initializeElToEi() {
        el = new diu(ek, 15);
        em = SingleCheck.provider(new djx(e, 13));
        en = SingleCheck.provider(new djv(e, 14));
        eo = DoubleCheck.provider(new bkz(bM, bs, el, em, en, 12, (float[][]) null));
        ep = new drp(ek, eo, 1);
        eq = new PresentOptionalProvider((Provider) ccx.a, 2, (char[]) null);
        er = new djv(eq, 1);
        es = SingleCheck.provider(new djx(e, 5));
        et = SingleCheck.provider(new djw(e, 20));
        eu = DoubleCheck.provider(new bsj(cJ, bs, bA, er, es, et, bE, 8, (int[]) null));
        ev = SingleCheck.provider(new djw(e, 19));
        ew = SingleCheck.provider(new djv(e, 7));
        ex = SingleCheck.provider(new djx(e, 2));
        ey = DoubleCheck.provider(new bsj(er, e, bf, ev, ew, ex, dD, 9, (boolean[]) null));
        ez = SingleCheck.provider(new djx(e, 1));
        eA = AbsentOptionalBindings.a;
        // eB takes eA, a direct AbsentOptionalBindings.a read, as its last provider. eB is also
        // one of eK's two single elements, the content of eN and a direct argument of fi.
        eB = DoubleCheck.provider(new dpy(bM, bD, e, eu, bs, er, ey, bp, ez, bA, eA, 0));
        eC = eA;
        eD = new dnb(eA, 8);
        eE = SingleCheck.provider(new djx(e, 10));
        eF = DoubleCheck.provider(new bkz(bM, bs, bA, eD, eE, 11, (boolean[][]) null));
        eG = SingleCheck.provider(new djw(e, 2));
        eH = SingleCheck.provider(new djw(e, 6));
        eI = SingleCheck.provider(new djv(e, 10));
    }

    /**
     * Assembles eK from two single elements and ten collection contributions, builds the maps eT
     * and eW, and creates the pairings eY, fa, fb, fc and fd over bindings made in earlier
     * helpers.
     */
    private final void initializeEjToFd() {
        eJ = new cbl(cJ, eF, eG, eH, eI, bc, 4, (int[]) null);
        List elements = DaggerCollections.presizedList(2);
        // The sizes given to presizedList match the adds that follow: 2 into elements (eB, eJ) and 10
        // into collections.
        List collections = DaggerCollections.presizedList(10);
        collections.add(cC);
        collections.add(cR);
        collections.add(da);
        collections.add(dq);
        collections.add(dK);
        collections.add(dR);
        collections.add(dX);
        collections.add(ed);
        collections.add(ej);
        collections.add(ep);
        elements.add(eB);
        elements.add(eJ);
        eK = new SetFactory(elements, collections);
        eL = new PresentOptionalProvider(dJ, 2, (char[]) null);
        eM = AbsentOptionalBindings.a;
        eN = new PresentOptionalProvider(eB, 2, (char[]) null);
        eO = new dlj(eL, eM, eN);
        // eP reads eK, eO and eA and becomes the second entry of eT; eK is also passed directly to
        // fi in initializeFeToFb.
        eP = new dou(eK, eO, eA, 1, (byte[]) null);
        eQ = eM;
        eR = eM;
        // eS receives eM twice, as eQ and as eR, and all three hold the AbsentOptionalBindings.a
        // reference.
        eS = new cbl(e, SetFactory.EMPTY, SetFactory.EMPTY, eQ, aK, eR, 6, (float[]) null);
        MapFactory.Builder entries = MapFactory.builder(3);
        entries.put("Set BlockableFutures failure mode", aM);
        entries.put("PrimesMetricServices", eP);
        entries.put("ActivityLifecycleCallbacks", eS);
        eT = entries.buildProviders();
        // eU wraps eT; eU and eV then become eW's two values, under
        // StartupMapKey.STARTUP_LISTENERS and UNCAUGHT_EXCEPTION_HANDLER.
        eU = new dou(aK, MapFactory.EMPTY, eT, 3, (char[]) null);
        eV = new drp(SetFactory.EMPTY, H, 4);
        entries = MapFactory.builder(2);
        entries.put(StartupMapKey.STARTUP_LISTENERS, eU);
        entries.put(StartupMapKey.UNCAUGHT_EXCEPTION_HANDLER, eV);
        eW = entries.build();
        // eW, produced by entries.build(), must be a MapFactory for this cast; otherwise
        // construction fails with a ClassCastException.
        eX = DoubleCheck.provider(new drp(aJ, (MapFactory) eW, 3, null));
        eY = new dmj(cD, cQ);
        eZ = eM;
        fa = new dqk(dL, dQ);
        fb = new dra(ee, ei);
        fc = new dgo(ek, eo, 20, null);
        fd = new dgo(ee, ei, 18, null);
    }

    /**
     * Builds the clock fl and then the fm, fn, fo chain in that order, since fm reads fl, fn reads
     * fm, and fo reads both fl and fn. It ends with fA and fB, which are the first fields
     * initializeFcToFz reads.
     */
    private final void initializeFeToFb() {
        fe = DoubleCheck.provider(new dnb(cS, 4));
        ff = new PresentOptionalProvider(fe, 1, (byte[]) null);
        fg = DoubleCheck.provider(new dnb(cS, 5));
        fh = SingleCheck.provider(new djw(e, 3));
        fi = new djm(bs, bp, eK, dM, eY, eB, fa, fb, eA, eO);
        fj = DoubleCheck.provider(new dgo(fi, bt, 7, null));
        fk = DoubleCheck.provider(new diu(fj, 18));
        // fl is a DoubleCheck over the static WallClockFactory.a, and it is the clock that
        // getClock(), c(), t(), clockProvider and actionConfigProvider share.
        fl = DoubleCheck.provider(WallClockFactory.a);
        fm = DoubleCheck.provider(new beq(e, fl, B, 3, (byte[]) null));
        // fn is what getImpulseHelper() returns and what impulseRegisterProvider names; fo and hc
        // read it as well.
        fn = DoubleCheck.provider(new beq(e, fm, aF, 4, (byte[]) null));
        fo = DoubleCheck.provider(new beq(e, fl, fn, 2, (char[]) null));
        fp = DoubleCheck.provider(new bel(e, 4));
        fq = DoubleCheck.provider(new beq(fp, B, e, 5, (char[]) null));
        fr = DoubleCheck.provider(new cuz(e, 0));
        fs = DoubleCheck.provider(new bel(fr, 18));
        ft = DoubleCheck.provider(new cuz(e, 1));
        fu = DoubleCheck.provider(new bel(ft, 16));
        fv = DoubleCheck.provider(new bel(e, 17));
        fw = DoubleCheck.provider(new bfk(fu, fv, 4, null));
        fx = new bma(e);
        // fy and fz are SingleCheck, with fz built over fy: getScope() returns fy's object and
        // coroutineScopeProvider names fz. Each caches its first value but can build twice under a
        // race on the first get().
        fy = SingleCheck.provider(new bel(W, 13));
        fz = SingleCheck.provider(new bel(fy, 15));
        // fA is read by fC, fH, fJ, fK, fM, fX, gf, gt, hi, hz and ig, and by G(), c() and
        // sinkProvider; DoubleCheck gives every one of them the same instance.
        fA = DoubleCheck.provider(new cbl(e, fs, fu, fw, fx, fz, 1, (byte[]) null));
        fB = new bgi(e);
    }

    /**
     * Wraps il, combines three bko bindings that share fz and fA with fK into fN, and sets up the
     * fQ, fV and fY bindings that the injectors and getters read.
     */
    private final void initializeFcToFz() {
        fC = new AnomalyEventSinkFactory(fA);
        fD = DoubleCheck.provider(new bov(e, 0));
        // il is created here, not on a first get(), so the SessionStore constructor runs inside
        // this component's constructor; fD is assigned first because il takes it.
        il = new SessionStore(e, fB, fC, fD);
        fE = OptionalProvider.create(new ClientWrapper(il));
        fF = DoubleCheck.provider(new bel(e, 6));
        fG = DoubleCheck.provider(new bel(fF, 5));
        fH = DoubleCheck.provider(new bko(e, fz, fA, fG, 2, (char[]) null));
        fI = DoubleCheck.provider(new bel(fF, 7));
        fJ = DoubleCheck.provider(new bko(e, fz, fA, fI, 3, (int[]) null));
        fK = DoubleCheck.provider(new bfk(e, fA, 3));
        fL = DoubleCheck.provider(new bel(fF, 8));
        fM = DoubleCheck.provider(new bko(e, fz, fA, fL, 4, (int[]) null));
        // fN combines fH, fJ, fK and fM. fH, fJ and fM take fG, fI and fL respectively, all
        // DoubleCheck bindings over fF, and initializeGaToGy puts those same three into gx.
        fN = DoubleCheck.provider(new bko(fH, fJ, fK, fM, 0));
        fO = DoubleCheck.provider(new bfk(e, fC, 2, null));
        List elements = DaggerCollections.presizedList(1);
        List collections = DaggerCollections.presizedList(0);
        elements.add(fO);
        fP = new SetFactory(elements, collections);
        // fQ is what inject(BatteryEventUpdateReceiver) hands out. It is built over fz, fN and the
        // one-element set fP holding fO, and onPhenotypeChanged also lists fO.
        fQ = DoubleCheck.provider(new beq(fz, fN, fP, 6, (byte[]) null));
        fR = new PresentJdkOptionalProvider(bln.a);
        fS = DoubleCheck.provider(new bel(fR, 11));
        fT = new PresentJdkOptionalProvider(ChargeSessionsDumperFactory.a);
        fU = new PresentJdkOptionalProvider(LearnedCapacityDumperFactory.a);
        // fV, read by getSession(), combines two PresentJdkOptionalProviders over static .a
        // instances; as a DoubleCheck binding it returns one object for every getSession() call.
        fV = DoubleCheck.provider(new bfk(fT, fU, 5, null));
        fW = DoubleCheck.provider(new bel(e, 20));
        fX = new PowerBrainControllerFactory(fA);
        // fY is the object that networkDenylistManager() and getDataSaverReceiver() return; hd and
        // go also read it.
        fY = DoubleCheck.provider(new bkz(e, fz, fW, fD, fX, 2, (char[]) null));
        fZ = new BatterySaverRepositoryFactory(e);
    }

    /**
     * Builds the gk, gl, go chain and the lever bindings gs and gu. go needs gl, which needs gk,
     * so those three assignments must keep this order.
     */
    private final void initializeGaToGy() {
        ga = new bfk(e, fZ, 16, null);
        gb = new PresentJdkOptionalProvider(ga);
        gc = DoubleCheck.provider(new bov(gb, 16));
        // gd reads AbsentOptionalBindings.b directly, so it holds the same reference as aa.
        gd = AbsentOptionalBindings.b;
        ge = DoubleCheck.provider(new bov(gd, 19));
        gf = new EventLogSinkFactory(fA);
        gg = DoubleCheck.provider(new bov(e, 18));
        gh = DoubleCheck.provider(new bov(gg, 17));
        gi = new cbl(e, fZ, gc, ge, gf, gh, 0);
        gj = new PresentJdkOptionalProvider(gi);
        gk = DoubleCheck.provider(new bov(gj, 15));
        gl = DoubleCheck.provider(new bfk(e, gk, 6));
        gm = new AppStandbyBucketManagerFactory(e, fl);
        gn = new TopPowerDrainAppsManagerFactory(e, fl, fD, fX);
        go = DoubleCheck.provider(new bsj(e, fl, fz, gl, fY, gm, gn, 1, (byte[]) null));
        gp = DoubleCheck.provider(boc.a);
        gq = new ContextStoreFactory(e);
        gr = new BatterySaverLeverManagerProvider(e, fl, fZ, gq);
        // gs and gu are DoubleCheck, so the first two listeners in onBatterySaverChanged are the
        // same objects for every receiver. gs is also the first reset listener in
        // onPhenotypeChanged, so its object must implement both listener types.
        gs = DoubleCheck.provider(new bov(gr, 6));
        gt = new BatterySaverLeverLoggingManagerFactory(e, aF, fl, fZ, fA);
        gu = DoubleCheck.provider(new bov(gt, 7));
        gv = DoubleCheck.provider(new bfk(e, fZ, 12, null));
        gw = DoubleCheck.provider(bwf.a);
        List elements = DaggerCollections.presizedList(3);
        List collections = DaggerCollections.presizedList(0);
        elements.add(fI);
        elements.add(fL);
        elements.add(fG);
        gx = new SetFactory(elements, collections);
        // gy reads gx, gh and e; gx lists fI, fL and fG in that order.
        gy = DoubleCheck.provider(new beq(gx, gh, e, 9, (byte[]) null));
    }

    /**
     * Builds the gF and gI branch, the gO and gP loader chain, the boot listeners gQ, gV and gW,
     * and cpuThrottler; its second binding, gA, is later read by id in the constructor.
     */
    private final void initializeGzToGw() {
        gz = DoubleCheck.provider(new bov(e, 11));
        gA = DoubleCheck.provider(new bko(gv, gw, gy, gz, 8));
        gB = DoubleCheck.provider(new bfk(gA, e, 11, null));
        gC = DoubleCheck.provider(new bov(gB, 12));
        gD = DoubleCheck.provider(new beq(e, aD, K, 10, (char[]) null));
        gE = new UnreconstructedProvider("BatteryHistoryManagerProvider");
        gF = DoubleCheck.provider(new bko(gC, gD, gE, e, 6, (float[]) null));
        gG = new blc(e, aD, K);
        gH = new UnreconstructedProvider("PersonalRemainingTimeLoaderFactory");
        gI = DoubleCheck.provider(new bko(gC, gH, gE, e, 7, (float[]) null));
        gJ = DoubleCheck.provider(new bfk(gF, gI, 13));
        gK = new PresentJdkOptionalProvider(gJ);
        gL = DoubleCheck.provider(new bov(gK, 10));
        gM = DoubleCheck.provider(new bov(e, 9));
        gN = new FeatureEligibilityWorkerDependencies(e);
        in = new Wrapper((FeatureEligibilityWorkerDependencies) gN);
        gO = OptionalProvider.create(new Wrapper(in));
        // gO is cast to Factory here and handed to the worker factory in InjectedApplication. Whatever
        // OptionalProvider.create returns must satisfy the cast, or a ClassCastException follows.
        gP = new AiCoreFeatureLoaderFactory(gM, (Factory) gO);
        // gQ is a DoubleCheck over gP. It appears in both boot lists and in the reset list, and gR
        // and gS wrap it again.
        gQ = DoubleCheck.provider(new beq(e, aF, gP, 8, (char[][]) null));
        gR = new PresentJdkOptionalProvider(gQ);
        gS = DoubleCheck.provider(new bov(gR, 8));
        gT = DoubleCheck.provider(new bov(aD, 13));
        gU = DoubleCheck.provider(DozeControllerFactory.a);
        // gV is SingleCheck and is cast to BootCompletedListener, Refreshable and Resettable
        // across onBootReceived and onPhenotypeChanged, so the object it caches must implement all
        // three.
        gV = SingleCheck.provider(new beq(gU, B, e, 11, (byte[]) null));
        gW = DoubleCheck.provider(new bel(gl, 19));
        // cpuThrottler is assigned here rather than where it is declared. getControllers() reads
        // it only when its returned lambda runs, and DoubleCheck gives every run the same object.
        cpuThrottler = DoubleCheck.provider(new CpuThrottlerFactory(e));
    }

    /**
     * Creates a new FeatureComponent over ik on every call. retainedComponent() adds no caching,
     * so each call to either method yields a separate object.
     */
    public final FeatureComponent A() {
        return new FeatureComponent(ik);
    }

    @Override
    public final FeatureComponent retainedComponent() {
        return A();
    }

    @Override
    public final BatteryHealthDumpables getSession() {
        return (BatteryHealthDumpables) fV.get();
    }

    /**
     * The cast assumes OptionalProvider.create returned an OptionalProvider, and the value field
     * is read directly, without a call to get().
     */
    public final ClientWrapper F() {
        // G() constructs a new ClientWrapper from fA on each call. This method instead reads from
        // fE, which the constructor set up once around il.
        return (ClientWrapper) ((OptionalProvider) fE).value;
    }

    /**
     * fA is read on every call, so all ClientWrapper objects share one logger even though each
     * wrapper is new.
     */
    public final ClientWrapper G() {
        return new ClientWrapper((EventLogger) fA.get());
    }

    /**
     * Returns a new Wrapper on each call; the typed char[] null makes Java bind the two-argument
     * Wrapper constructor, not the one-argument form used for im.
     */
    public final Wrapper H() {
        return new Wrapper(io.provideContext(), (char[]) null);
    }

    /**
     * Gives the same result as H(), a new Wrapper on every call.
     */
    public final Wrapper I() {
        return H();
    }

    /**
     * J and K return the objects cached by the DoubleCheck bindings fS and gc, so repeated calls
     * return the same Wrapper.
     */
    public final Wrapper J() {
        return (Wrapper) fS.get();
    }

    public final Wrapper K() {
        return (Wrapper) gc.get();
    }

    @Override
    public final ImpulseRegister getImpulseHelper() {
        return (ImpulseRegister) fn.get();
    }

    /**
     * Builds a new manager on every call, and through d() a new BatterySaverRepository, while the
     * scope aF, the clock fl and the logger fA come from cached bindings; u() and leversHistory()
     * both return this result. The gu binding used by onBatterySaverChanged is cached instead.
     */
    public final BatterySaverLeverLoggingManager c() {
        Context context = io.provideContext();
        return new BatterySaverLeverLoggingManager(context, (CoroutineScope) aF.get(), (TimeSource) fl.get(), d(), (EventLogger) fA.get());
    }

    /**
     * Each call creates a separate repository over io.provideContext(); c(), t(), v() and
     * onBatterySaverChanged all call it, so none of them share a repository.
     */
    public final BatterySaverRepository d() {
        return new BatterySaverRepository(io.provideContext());
    }

    @Override
    public final SourceMatcher sourceMatcher() {
        return new SourceMatcher();
    }

    @Override
    public final TimeSource getClock() {
        return (TimeSource) fl.get();
    }

    @Override
    public final CoroutineContext getScope() {
        return (CoroutineContext) fy.get();
    }

    @Override
    public final void inject(AnomalyNotificationReceiver receiver) {
        // Each receiver gets its own ClientWrapper, since G() builds a new one per call.
        receiver.anomalyDetectionLogger = G();
    }

    @Override
    public final void inject(BatteryEventUpdateReceiver receiver) {
        // Both values come from DoubleCheck bindings, so every receiver gets the same executor and
        // the same fQ object, unlike the per-call ClientWrapper in
        // inject(AnomalyNotificationReceiver).
        receiver.executorService = (BackgroundExecutor) B.get();
        receiver.settingsStore = (BatteryEventUpdater) fQ.get();
    }

    @Override
    public final void onBatterySaverChanged(BatterySaverChangedReceiver receiver) {
        // The third listener is built fresh for every receiver.
        BatterySaverChangeListener[] listeners = new BatterySaverChangeListener[3];
        listeners[0] = (BatterySaverChangeListener) gs.get();
        listeners[1] = (BatterySaverChangeListener) gu.get();
        listeners[2] = new DeferredTask(io.provideContext(), 0);
        receiver.listeners = FrozenSet.copyOf(listeners);
        receiver.saverRepository = d();
    }

    @Override
    public final void onBootReceived(BootReceiver receiver) {
        // The boot set takes ten entries and the package-replaced set nine; ha appears only in the
        // first. fq, gV, gW, gY, hc, gQ and hd are in both, so what they yield must implement both
        // listener types. y() and b() are called once per list, so the two lists hold separate
        // MddListener instances.
        receiver.bootCompleteListeners = FrozenSet.of((BootCompletedListener) fq.get(), y(), (BootCompletedListener) gV.get(),
                (BootCompletedListener) gW.get(), (BootCompletedListener) gY.get(), (BootCompletedListener) ha.get(),
                (BootCompletedListener) hc.get(), (BootCompletedListener) gQ.get(), (BootCompletedListener) hd.get(), b());
        // This list keeps the boot list's order without ha. A binding whose object is not a
        // Refreshable fails with ClassCastException here, at injection time, not during
        // construction.
        receiver.packageReplacedListeners = FrozenSet.of((Refreshable) fq.get(), y(), (Refreshable) gV.get(),
                (Refreshable) gW.get(), (Refreshable) gY.get(), (Refreshable) hc.get(),
                (Refreshable) gQ.get(), (Refreshable) hd.get(), b());
    }

    /**
     * Compared with the boot lists, this drops fq and adds gs, hb, fO and hg; gs is also listener
     * 0 in onBatterySaverChanged, so one cached object fills both roles.
     */
    @Override
    public final void onPhenotypeChanged(PhenotypeChangedReceiver receiver) {
        // Thirteen entries, each cast to Resettable. y() and b() again produce new MddListener
        // objects for this receiver.
        receiver.resetListeners = FrozenSet.of((Resettable) gs.get(), y(), (Resettable) gV.get(), (Resettable) gW.get(),
                (Resettable) gY.get(), (Resettable) ha.get(), (Resettable) hb.get(), (Resettable) hc.get(),
                (Resettable) fO.get(), (Resettable) gQ.get(), (Resettable) hd.get(), b(), (Resettable) hg.get());
    }

    @Override
    public final void onShutdownMode(ShutdownModeReceiver receiver) {
        // fo's chain runs through fn, fm and fl, all of them cached, so every receiver gets the
        // same mode manager and the same aF scope.
        receiver.modeManager = (ShutdownModeStateManager) fo.get();
        receiver.backgroundScope = (CoroutineScope) aF.get();
        // What fq yields is a boot listener here and in o(), and a package-replaced listener there.
        receiver.bootListeners = FrozenSet.of((BootCompletedListener) fq.get());
    }

    @Override
    public final DeviceHealthLeversManager deviceHealthLeversManager() {
        return (DeviceHealthLeversManager) go.get();
    }

    @Override
    public final NetworkDenylistManager networkDenylistManager() {
        return (NetworkDenylistManager) fY.get();
    }

    /**
     * Delegates to networkDenylistManager(), so both methods return the object fY has cached.
     */
    @Override
    public final NetworkDenylistManager getDataSaverReceiver() {
        return networkDenylistManager();
    }

    /**
     * Unlike the cached gs binding used by onBatterySaverChanged and onPhenotypeChanged, this
     * method returns a separate instance on each call.
     */
    public final BatterySaverLeverManagerImpl t() {
        TimeSource clock = (TimeSource) fl.get();
        Context context = io.provideContext();
        // Builds a new BatterySaverLeverManagerImpl, BatterySaverRepository and Wrapper on every call.
        return new BatterySaverLeverManagerImpl(context, clock, d(), H());
    }

    public final BatterySaverLeverLoggingManager u() {
        return c();
    }

    public final BatterySaverRepository v() {
        return d();
    }

    /**
     * Calls gT.get() only for its effect: the first call makes DoubleCheck build and keep gT's
     * object, and later calls return that cached object and do nothing more. x() does the same
     * with gp.
     */
    public final void w() {
        gT.get();
    }

    public final void x() {
        gp.get();
    }

    /**
     * he is a DoubleCheck over the static MddTaskSchedulerFactory.a, so every MddListener created
     * here gets the same scheduler and the same executor.
     */
    public final MddListener b() {
        return new MddListener((MddTaskScheduler) he.get(), (BackgroundExecutor) B.get(), io.provideContext(), 0);
    }

    /**
     * Builds a new MddListener on every call. B is read twice, once for each populator.
     */
    public final MddListener y() {
        // Only the primary populator gets the MddConfigSource, which combines the context, aD's
        // DataDownloadManager and K's FileStorage; the second populator receives just the executor
        // and the context.
        BackgroundExecutor first = (BackgroundExecutor) B.get();
        DataDownloadManager mdd = (DataDownloadManager) aD.get();
        FileStorage storage = (FileStorage) K.get();
        Context context = io.provideContext();
        MddFileGroupPopulator primary = new MddFileGroupPopulator(first, context, new MddConfigSource(context, mdd, storage));
        ImmutableList elements = ImmutableList.of(primary, new MddFileGroupPopulator((BackgroundExecutor) B.get(), context));
        return new MddListener(context, elements, 1);
    }

    @Override
    public final ServiceComponentBuilder serviceComponentBuilder() {
        return new ServiceCBuilder(ik);
    }

    @Override
    public final AnomalyProcessorModule processorModule() {
        // Creates a new AnomalyProcessorModule, ProcessorFactory, DataStoreProvider and
        // LoggerProvider on every call; the only shared pieces are e and fA.
        return new AnomalyProcessorModule(new ProcessorFactory(e, new DataStoreProvider(e), new LoggerProvider(fA)));
    }

    @Override
    public final BatterySaverLeverLoggingManager leversHistory() {
        return u();
    }

    /** The CPU throttling controller, built once over the power HAL hints client. */
    Provider cpuThrottler;

    /**
     * Each call returns a new lambda, and each lambda reads cpuThrottler every time it runs;
     * Optional.of throws NullPointerException if that get() yields null.
     */
    @Override
    public final PowerBrainControllers getControllers() {
        // The controller is built in, so the dump's get() finds it.
        return () -> java.util.Optional.of((CpuThrottler) cpuThrottler.get());
    }

    /** A new AiCore client over the AiCore runtime gM on every call (what gP builds). */
    public final AiCoreFeatureLoader createAvmHelper() {
        // Returns gP.get() directly, not through the DoubleCheck gQ built over gP, so any caching
        // comes from gP's own class.
        return (AiCoreFeatureLoader) gP.get();
    }

    /**
     * The GenAI service's bindings (GenAiServiceBase): the insight store, the event sink (the app's
     * event logger fA), the data-download helper, the running-inference holder, the log maker, the
     * clock, and the device facts.
     */
    public final Provider abuProvider = DoubleCheck.provider(InsightStore::new);
    /**
     * Field initializers run before the constructor body, while fA is still null, so sinkProvider
     * reads fA only inside its lambda at get() time; each get() then forwards to fA's cached
     * logger.
     */
    public final Provider sinkProvider = () -> fA.get();
    public final Provider mddUtilsProvider = DoubleCheck.provider(() -> new MddUtils(0));
    /**
     * abuProvider, mddUtilsProvider, activeInferenceHolderProvider and dateProviderProvider are
     * DoubleCheck bindings, so each builds one object on its first get() and returns that object
     * afterwards.
     */
    public final Provider activeInferenceHolderProvider = DoubleCheck.provider(ActiveInferenceHolder::new);
    /**
     * bufferHolder is a plain object, not a provider: it is built while the initializers run, once
     * for each component instance.
     */
    public final Object bufferHolder = new ValueHolder(new Buffer2());
    public final Provider dateProviderProvider = DoubleCheck.provider(DateProvider::new);

    /**
     * Returns a new DeviceInfoProviderImpl over io.provideContext() on every call; nothing caches
     * it.
     */
    public final DeviceInfoProviderImpl createUiHelper() {
        return new DeviceInfoProviderImpl(io.provideContext());
    }
}
