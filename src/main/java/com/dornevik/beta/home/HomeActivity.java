/*
 * Sets up the home screen and, when the word table holds fewer than four rows, fills it with four
 * built-in word packs. onCreate runs the parent setup, titles the action bar, and loads every Word
 * row through the application-wide greenDAO session to count them. It then hands a new
 * HomeFragment to the inherited replaceFragment helper. If the count is under four, it splits four
 * comma-separated string literals and inserts one Word per entry, tagged SHORT, LONG, WORDSMITH or
 * INNUENDO, all inside one database transaction; otherwise it only logs. It ends by reloading the
 * table and logging the row count again, and every database call goes through
 * MyApplication.getInstance().getDaoSession(), which must already be usable when this activity is
 * created.
 */
package com.dornevik.beta.home;

import android.os.Bundle;
import android.util.Log;
import android.widget.TextView;

import com.dornevik.beta.BaseActivity;
import com.dornevik.beta.MyApplication;
import com.dornevik.beta.R;
import com.dornevik.beta.model.Word;

import org.greenrobot.greendao.database.Database;

import java.util.List;

/**
 * Extends BaseActivity, which supplies the replaceFragment helper called below. The class declares
 * no fields of its own, so between creations it keeps no state; what persists is the Word table it
 * may seed.
 */
public class HomeActivity extends BaseActivity {

    /**
     * The system calls this each time it creates the activity, including after a configuration
     * change such as rotation. The count and the seeding check therefore repeat on every creation.
     * Once four or more rows exist, later calls take the else branch and write nothing.
     * savedInstanceState is only passed on to the parent and is never read here.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Must come first: Android requires the superclass onCreate to be called, and the view
        // lookup just below relies on whatever window and layout setup the parent performs in it.
        super.onCreate(savedInstanceState);

        // findViewById searches the activity's current view hierarchy. If no view with this id is
        // present, it returns null and the setText call below throws a NullPointerException.
        // Because the result is assigned to a TextView, a view with this id of another type fails
        // with a ClassCastException instead.
        TextView tvTitle = findViewById(R.id.action_bar_title);
        // This int argument selects the resource overload of setText, so the title shows the
        // localized text behind R.string.games, not a number. An id that names no string resource
        // would throw Resources.NotFoundException here, before any database work starts.
        tvTitle.setText(R.string.games);

        // loadAll returns every Word row in the table, across all packs, so the size checked below
        // is a total row count and not a number of packs. On a fresh install the list is empty,
        // size 0, and seeding runs. If the table held 3 rows, 3 < 4 still seeds: those 3 rows stay
        // and all four lists are inserted after them. The list itself is used only for its size.
        List<Word> foundWords = MyApplication.getInstance().getDaoSession().getWordpacksDao().loadAll();
        // Logs the row count as it stood before any seeding, under the tag packcount. The
        // packcountNow line at the end of the method logs the count after, so the two lines
        // together show whether this launch seeded.
        Log.i("packcount", "count : " + foundWords.size());
        // A new HomeFragment is built on every onCreate and passed to the inherited
        // replaceFragment helper. The seeding that follows runs synchronously in this same call on
        // the main thread. Any first-install delay therefore happens before the screen's first
        // frame is drawn.
        replaceFragment(new HomeFragment());


        // Seed the word packs on first run
        if (foundWords.size() < 4) {
            // A single comma-separated list, assembled by joining string pieces with +. Every
            // piece except the last ends in a comma, which keeps words apart at each join. The
            // piece ending her, is followed by one starting him, giving her and him. A piece
            // without that trailing comma would fuse two words into one entry, such as herhim.
            // Entries keep their case as written, so TRUE, Asian and Latin are stored with
            // capitals. The first loop below tags each entry SHORT.
            String short_words = "add,all,any,are,art,bay,big,bit,but,buy,can,car,day,did,end,get,had,has,her," +
                    "him,his,how,its,law,low,map,may,new,not,now,off,oil,old,one,our,out,own,see,set,she,top,two," +
                    "use,was,way,web,who,why,you,also,area,back,base,been,best,book,both,call,case,cash," +
                    "chat,city,code,copy,data,date,days,does,down,drug,each,even,face,file,find,fire,form,free," +
                    "from,full,game,good,have,help,here,high,home,info,into,item,just,king,know,last,life,like," +
                    "line,love,say,man,try,ask,too,put,let,few,run,lot,eye,job,far,yes,sit,yet,bad," +
                    "pay,kid,ago,war,win,guy,air,boy,age,die,cut,six,son,arm,tax,hit,eat,red,bed,hot,lie,dog," +
                    "cup,box,lay,act,ten,gun,leg,fly,sea,bar,bag,gas,key,sky,fan,ice,sun,ear,fit,cry,egg,bus," +
                    "tie,nod,dry,fat,lip,mom,aid,mix,cat,due,dad,fee,row,fix,era,fun,tip,aim,hat,lab,sir,gap,sad," +
                    "tea,cop,pot,cap,for,toy,dig,wet,pan,pop,mad,hip,bet,odd,raw,joy,tap,rub,net,ill,owe,ski,rid," +
                    "cow,etc,sue,jet,nut,ban,hay,pet,sin,pie,lap,toe,log,beg,pig,van,rat,rip,pen,mud," +
                    "pad,bat,wow,sum,pit,hug,gym,huh,kit,pro,bid,jaw,bow,bug,ass,cab,bee,jar,gut,pin,dam," +
                    "shy,oak,tag,dot,dip,pat,rib,rod,ash,rim,lid,fur,opt,ego,spy,cue,fog," +
                    "that,with,this,they,what,make,will,time,year,when,them,some,take,your,come,than,then,more," +
                    "want,look,give,many,well,only,tell,very,work,over,need,feel,most,much,mean,keep,same,seem," +
                    "talk,turn,hand,show,part,such,week,hear,play,move,live,hold,next,must,room,fact,word,side," +
                    "kind,four,head,long,away,hour,ever,lose,meet,name,five,once,real,team,idea,body,lead,stop," +
                    "read,door,sure,grow,open,walk,girl,food,foot,able,wait,send,stay,fall,plan,kill,yeah,late," +
                    "hard,else,pass,sell,role,rate,wife,mind,pull,less,hope,view,town,road,TRUE,join,pick,wear," +
                    "site,star,half,easy,cost,land,wall,news,test,step,baby,type,draw,film,tree,hair,soon,term," +
                    "rule,risk,bank,west,seek,rest,deal,past,goal,fill,drop,upon,push,note,fine,near,page,poor," +
                    "race,dead,rise,east,save,size,fund,sign,list,left,loss,bill,fail,miss,sort,blue,song,dark," +
                    "hang,rock,cold,main,card,seat,cell,nice,firm,care,huge,ball,onto,pain,wide,fish,trip,unit," +
                    "deep,edge,fear,heat,sing,skin,yard,beat,tend,task,shot,wish,safe,rich,vote,none,born,wind," +
                    "fast,bird,hurt,nine,camp,hole,ship,park,spot,lack,boat,wood,roll,gain,hide,gold,club,farm," +
                    "band,ride,text,tool,wild,earn,tiny,feed,path,shop,folk,lift,jump,warm,soft,gift,wave,deny," +
                    "suit,blow,cook,burn,shoe,bone,wine,cool,hell,tour,grab,fair,pair,knee,tape,hire,lady,neck," +
                    "lean,tall,hate,male,army,shut,lots,rain,fuel,leaf,pool,salt,soul,bear,thin,poll,okay,jury," +
                    "desk,ring,mark,loan,crew,meal,link,root,nose,sick,duty,slow,zone,wake,warn,snow,slip,meat," +
                    "soil,golf,user,kick,used,bowl,host,hall,rely,debt,rare,tank,bond,wing,pour,stir,beer,tear," +
                    "hero,seed,busy,gray,dish,core,rush,vast,flow,mass,bomb,tone,gate,hill,milk,cast,plus,weak," +
                    "wrap,drag,roof,diet,wash,post,chip,self,bike,lake,bend,sand,lock,pose,sale,mine,tale,joke," +
                    "coat,urge,dust,glad,pack,iron,gene,kiss,boss,mood,boot,bean,peak,vary,wire,holy,twin,luck," +
                    "toss,bury,pray,pure,belt,flag,corn,moon,crop,pink,buck,poem,bind,mail,tube,quit,jail,pace," +
                    "cake,flat,wage,snap,gear,gang,teen,yell,spin,bell,rank,lost,pant,wipe,port,dirt,rice,deck," +
                    "pole,mode,bake,sink,swim,tire,fade,mask,load,deer,fate,oven,poet,pale,flee,lawn,plot,pipe," +
                    "math,tail,palm,soup,pile,mall,heel,tent,myth,menu,loud,auto,bite,pine,chef,boom,shit,cope," +
                    "ease,wise,acid,odds,lung,ugly,rope,sake,clue,dear,coal,sigh,dare,rose,rail,mess,norm,stem," +
                    "hunt,echo,pill,bare,rent,pump,evil,slam,melt,fold,beef,duck,dose,trap,lens,lend,nail,cave," +
                    "herb,suck,leap,pond,dump,limb,tune,harm,horn,grip,beam,fork,disk,hook,exit,mild,doll,noon," +
                    "hers,jazz,fist,bath,bold,hint,peel,flip,bias,lamp,chin,chop,silk,rage,dawn,tide,seal,scan," +
                    "fool,rear,cart,mate,slap,ours,barn,tuck,drum,sail,nest,lane,cage,rack,wolf,grin,aunt,calm," +
                    "haul,ruin,bush,clip,bull,exam,loop,edit,whip,boil,pork,sock,sexy,lion,cord,soap,cute,shed," +
                    "icon,heal,coin,damn,gaze,mill,hike,sack,tray,skip,sole,weed,cure,fame,toll,chew,butt,dumb," +
                    "bulk,goat,neat,poke,soar,clay,fare,disc,sofa,soak,slot,riot,tile,till,bulb,bolt,dock,trim," +
                    "spit,their,would,about,there,think,which,could,other,these,first,thing,those,woman,child," +
                    "after,world,still,three,state,never,leave,while,great,group,begin,where,every,start,might," +
                    "place,again,right,small,night,point,today,bring,large,under,water,write,money,story,young," +
                    "month,study,issue,black,house,since,until,power,often,among,stand,later,white,least,learn," +
                    "watch,speak,level,allow,spend,party,early,force,offer,maybe,music,human,serve,sense,build," +
                    "death,reach,local,class,raise,field,major,along,heart,light,voice,whole,price,carry,drive," +
                    "break,thank,value,model,agree,paper,space,event,whose,table,court,teach,image,phone,cover," +
                    "quite,clear,piece,movie,north,third,catch,cause,plant,short,south,floor,close,wrong,sport," +
                    "board,fight,throw,order,focus,blood,color,store,sound,enter,share,shoot,seven,scene,stock," +
                    "eight,happy,occur,media,ready,argue,staff,trade,glass,skill,crime,stage,truth,check,laugh," +
                    "guess,prove,claim,enjoy,legal,final,green,above,trial,radio,visit,avoid,peace,apply,shake," +
                    "chair,treat,style,adult,worry,range,dream,stuff,hotel,heavy,tough,exist,agent,owner,ahead," +
                    "coach,total,civil,mouth,smile,score,front,admit,alone,fresh,video,judge,stare,troop,track," +
                    "basic,plane,labor,refer,touch,sleep,press,brain,dozen,sorry,stick,stone,scale,drink,truck," +
                    "sales,shape,crowd,horse,guard,terms,quick,pound,basis,guest,block,title,faith,river,count," +
                    "marry,limit,worth,speed,cross,youth,broad,twice,grade,quiet,dress,aware,chief,below,voter," +
                    "moral,photo,daily,fully,actor,birth,clean,train,plate,alive,abuse,extra,paint,climb,sweet," +
                    "metal,urban,lunch,sugar,enemy,panel,sight,adopt,works,empty,trail,novel,theme,storm,union," +
                    "fruit,prime,dance,being,shift,trend,angry,truly,earth,chest,thick,sheet,ought,brown,shirt," +
                    "pilot,guide,steal,funny,blame,crazy,chain,solve,equal,forth,frame,trust,ocean,tooth,smart," +
                    "topic,nurse,aside,doubt,grant,cloud,cheap,beach,route,upper,tired,fewer,apart,match,proud," +
                    "waste,wheel,cable,rural,cream,solid,noise,grass,taste,sharp,lower,honor,knock,asset,bread," +
                    "lucky,brief,steel,shout,layer,slide,shall,error,print,album,joint,reply,cycle,grand,hello," +
                    "knife,phase,quote,elect,sauce,shock,habit,juice,entry,maker,Asian,usual,anger,round,smell," +
                    "tower,smoke,coast,inner,swing,mayor,fifth,favor,weigh,false,Latin,essay,giant,depth,shell," +
                    "onion,brand,award,arise,armed,stake,fiber,minor,label,index,draft,rough,drama,clock,sweep," +
                    "super,yield,fence,bunch,found,react,cheek,apple,virus,blind,slave,elite,tight,Bible,chart," +
                    "solar,strip,salad,pause,bench,lover,newly,imply,pride,ideal,crash,craft,fault,loose,prior," +
                    "relax,stair,proof,dirty,alter,split,vital,adapt,Irish,honey,tribe,shelf,buyer,shade,mount," +
                    "angle,crack,given,trace,meter,rapid,fifty,porch,rifle,trick,nerve,humor,glove,delay,scope," +
                    "badly,eager,motor,float,blade,cabin,yours,pitch,lemon,naked,shrug,flame,wound,flesh,grain," +
                    "brush,seize,shore,ghost,awful,piano,mouse,chase,brick,patch,swear,slice,exact,uncle,grave," +
                    "couch,shine,upset,organ,magic,jeans,flour,slope,candy,medal,curve,logic,harsh,greet,march," +
                    "snake,flash,Islam,Roman,elbow,plead,sixth,trunk,rumor,cloth,plain,fraud,array,burst,flood," +
                    "arena,drift,drain,hurry,wrist,guilt,skirt,await,spill,grace,towel,prize,boost,alarm,weird," +
                    "sweat,drunk,chaos,forty,lobby,trait,thumb,unity,twist,shame,rebel,fluid,click,carve,belly," +
                    "scare,ankle,rider,crawl,donor,opera,clerk,laser,realm,blend,pizza,civic,steep,alien,scary," +
                    "angel,silly,ranch,elder,quest,juror,stiff,toxic,grief,buddy,sword,glory,faint,queen,input," +
                    "steam,unite,equip,bless,bonus,mixed,orbit,grasp,spite,wagon,sheer,thigh,sheep,whale,skull," +
                    "spell,booth,waist,royal,panic,crush,cliff,tumor,pulse,fixed,diary,irony,spoon,midst,alley," +
                    "rival,punch,known,purse,cheat,fever,dried,shove,stove,alike,dough,trash,gross,spray,beast," +
                    "shark,fleet,debut,scent,stack,cease,nasty,wheat,aisle,vocal,risky,pasta,genre,merit,chunk," +
                    "robot,boast,added,sneak,blank,dying,spare,cling,blink,squad,chill,steer,rally,cheer,steak," +
                    "awake,liver,widow,beard,brake,valid,forum,enact,suite,straw,globe,blast,screw,drill,cruel," +
                    "grape,charm,loyal,radar,frown,spark,blond,arrow,ridge,brave,dense,sunny,swell,bride,weave," +
                    "devil,cargo,spine,fatal,drown,kneel,naval";
            // Split by the second loop and tagged LONG. split cuts only at commas, so entries
            // containing a hyphen or apostrophe stay whole: e-mail, o'clock and T-shirt are each
            // stored as one row. Punctuation and capitals are kept exactly as written, as in
            // Indian, Internet and Catholic.
            String long_words = "access,active,activity,agency,before,centre,change,church,county,design,during," +
                    "enough,events,family,figure,french,google,growth,health,higher,hotels,income,little,member," +
                    "method,monday,movies,nature,number,office,online,orders,people,please,policy,posted,prices," +
                    "public,rating,report,return,review,rights,school,search,should,sports,states,system,travel," +
                    "united,within,yellow,account,address,another,article,because,between,college,company,compare," +
                    "contact,content,control,country,created,current,details,digital,effects,general,history," +
                    "holiday,include,kingdom,listing,members,message,network,overall,privacy,private,product," +
                    "profile,program,project,quality,related,results,section,service,special,storage,subject," +
                    "summary,support,thought,through,children,become,really,always,happen,mother,though,around," +
                    "friend,father,almost,minute,social,follow,parent,create,others,person,result,reason,moment," +
                    "across,second,toward,appear,market,expect,nation,course,behind,remain,effect,former,better," +
                    "effort,decide,strong,leader,police,action,season,player,record,ground,matter,center,couple," +
                    "street,itself,either,recent,doctor,worker,simply,source,nearly,choose,window,listen,chance," +
                    "energy,period,summer,likely,letter,choice,single,future,anyone,myself,author,reduce,common," +
                    "series,animal,factor,decade,artist,career,beyond,simple,accept,answer,amount,degree,wonder," +
                    "attack,region,pretty,arrive,lawyer,sister,indeed,rather,entire,forget,remove,memory,expert," +
                    "spring,finish,theory,impact,charge,reveal,weapon,manage,camera,weight,affect,inside,writer," +
                    "middle,detail,sexual,cancer,finger,garden,notice,modern,budget,victim,threat,dinner,relate," +
                    "debate,senior,assume,suffer,speech,option,forest,global,reform,credit,corner,recall,safety," +
                    "strike,nobody,object,client,attend,spirit,battle,crisis,define,easily,vision,status,normal," +
                    "slowly,driver,handle,survey,winter,refuse,screen,reader,target,prison,demand,flight,emerge," +
                    "bright,sample,settle,highly,mostly,lesson,living,unless,border,gather,critic,aspect,insist," +
                    "annual,affair,spread,ignore,belief,murder,editor,engage,coffee,anyway,commit,female,afraid," +
                    "native,Indian,extend,remind,depend,direct,famous,flower,supply,circle,device,bottom,island," +
                    "studio,damage,intend,danger,desire,injury,engine,fourth,expand,ticket,mental,farmer,planet," +
                    "obtain,invite,repeat,pocket,breath,belong,advice,breast,thanks,shadow,locate,bridge,e-mail," +
                    "profit,muscle,notion,prefer,museum,beauty,unique,ethnic,stress,select,actual,bottle,hardly," +
                    "launch,defend,ensure,extent,estate,pursue,branch,relief,manner,golden,motion,gender,except," +
                    "afford,regime,appeal,mirror,length,secret,master,winner,volume,pepper,divide,oppose,league," +
                    "employ,barely,sector,beside,merely,invest,expose,narrow,accuse,useful,reject,talent,escape," +
                    "height,assess,plenty,campus,proper,guilty,column,signal,regard,twenty,prayer,cheese,permit," +
                    "scream,deeply,agenda,unable,arrest,visual,fairly,silent,widely,inform,bother,enable,saving," +
                    "desert,double,formal,stream,racial,potato,jacket,rarely,priest,adjust,retire,attach,severe," +
                    "impose,symbol,clinic,tomato,butter,surely,glance,fellow,smooth,nearby,silver,junior,throat," +
                    "salary,unlike,resist,assist,viewer,secure,recipe,wooden,honest,origin,advise,wealth,deputy," +
                    "assure,dealer,phrase,switch,killer,assign,heaven,button,burden,string,resort,tissue,broken," +
                    "stupid,occupy,cousin,retain,latter,terror,bullet,square,gently,detect,remote,mutual,mainly," +
                    "freeze,singer,evolve,partly,thirty,treaty,sudden,tongue,stable,steady,vessel,dining,wisdom," +
                    "garlic,poetry,scared,slight,differ,custom,carbon,closer,scheme,galaxy,hunter,infant,derive," +
                    "fabric,asleep,tennis,barrel,modest,stroke,absorb,cotton,flavor,orange,assert,valley,versus," +
                    "hungry,wander,submit,legacy,shower,depict,garage,borrow,comedy,twelve,weekly,devote,ethics," +
                    "summit,gifted,medium,basket,powder,cookie,exceed,rhythm,lovely,script,tactic,margin,horror," +
                    "defeat,sacred,soccer,tunnel,virtue,abroad,makeup,legend,remark,resign,reward,gentle,invent," +
                    "ritual,insect,salmon,combat,bitter,subtle,bishop,export,closet,retail,excuse,deadly,suburb," +
                    "render,strict,motive,temple,random,domain,cattle,endure,strain,guitar,behave,dancer,colony," +
                    "closed,modify,govern,ballot,praise,injure,canvas,format,turkey,convey,frozen,spouse,resume," +
                    "sodium,bounce,pickup,needle,timing,rescue,firmly,poster,oxygen,pastor,punish,equity,statue," +
                    "repair,decent,purple,eating,parade,cancel,candle,entity,vanish,racism,casual,enroll,intent," +
                    "toilet,hidden,tender,lonely,shared,pillow,ruling,lately,softly,verbal,tribal,import,divine," +
                    "genius,broker,output,rocket,donate,inmate,tackle,carpet,bubble,bloody,accent,shrimp,voting," +
                    "patrol,immune,exotic,drawer,runner,empire,puzzle,tragic,safely,eleven,bureau,breeze,costly," +
                    "insert,helmet,casino,hockey,liquid,foster,filter,rabbit,outfit,patent,pencil,banker,eighth," +
                    "behalf,stance,compel,shrink,fierce,weaken,openly,unfair,deploy,ladder,jungle,invade,sphere," +
                    "unfold,collar,streak,monkey,mentor,sleeve,debris,parish,hunger,faster,regret,carrot,plunge," +
                    "refuge,outlet,intact,vendor,thrive,peanut,comply,patron,solely,banana,palace,cruise,mobile," +
                    "forbid,brutal,thread,coming,denial,rental,warmth,regain,rubber,freely,update,marker,preach," +
                    "bucket,marble,mutter,depart,trauma,ribbon,shorts,soften,hazard,seldom,timber,flying,seller," +
                    "marine,boring,bronze,vacuum,sensor,manual,pistol,student,problem,against,believe,without," +
                    "million,provide,however,several,nothing,whether,already,morning,himself,teacher,process," +
                    "someone,suggest,perhaps,require,finally,explain,develop,federal,receive,society,produce," +
                    "picture,patient,certain,century,culture,billion,brother,realize,hundred,husband,economy," +
                    "medical,involve,defense,officer,quickly,foreign,natural,concern,similar,usually,despite," +
                    "central,exactly,protect,serious,meeting,prepare,disease,success,ability,herself,feeling," +
                    "outside,benefit,forward,present,station,clearly,discuss,example,various,manager,science," +
                    "imagine,tonight,respond,popular,contain,measure,perform,evening,mention,trouble,instead," +
                    "improve,soldier,reflect,surface,purpose,pattern,machine,reality,partner,kitchen,capital," +
                    "western,prevent,citizen,mission,publish,release,opinion,version,species,freedom,achieve," +
                    "concept,perfect,conduct,examine,variety,nuclear,replace,feature,weekend,element,attempt," +
                    "village,express,willing,deliver,vehicle,observe,average,operate,collect,promote,survive," +
                    "failure,comment,regular,anybody,quarter,growing,destroy,context,mistake,clothes,promise," +
                    "combine,victory,healthy,finding,justice,eastern,primary,plastic,writing,chicken,theater," +
                    "session,welcome,respect,strange,reading,explore,complex,athlete,meaning,married,predict," +
                    "weather,balance,connect,somehow,analyst,largely,revenue,package,obvious,anymore,propose," +
                    "visitor,hearing,traffic,capture,declare,setting,outcome,airport,neither,surgery,correct," +
                    "ancient,silence,typical,confirm,attract,bedroom,totally,stretch,fashion,welfare,opening," +
                    "initial,careful,witness,beneath,limited,faculty,liberal,massive,decline,towards,succeed," +
                    "fishing,unusual,closely,approve,acquire,compete,illegal,forever,Israeli,display,musical," +
                    "suspect,scholar,warning,climate,payment,request,emotion,airline,library,recover,factory," +
                    "expense,funding,therapy,housing,violent,suppose,wedding,portion,abandon,tension,leading," +
                    "consist,alcohol,passage,arrange,deserve,resolve,symptom,breathe,suicide,passion,amazing," +
                    "intense,advance,inspire,visible,illness,analyze,parking,enhance,mystery,poverty,monitor," +
                    "heavily,missile,equally,command,veteran,capable,nervous,tourist,crucial,deficit,journey," +
                    "mixture,whisper,anxiety,embrace,testing,stomach,install,concert,channel,extreme,drawing," +
                    "protein,absence,rapidly,speaker,restore,quietly,utility,highway,routine,Islamic,refugee," +
                    "barrier,classic,distant,Italian,ceiling,roughly,lawsuit,chamber,penalty,cabinet,proceed," +
                    "dispute,fortune,genetic,adviser,whereas,fiction,senator,hunting,journal,testify,founder," +
                    "dismiss,finance,diverse,working,unknown,offense,counter,justify,protest,insight,possess," +
                    "episode,shortly,assault,license,shelter,tragedy,funeral,squeeze,convert,pretend,elderly," +
                    "violate,segment,nowhere,comfort,radical,leather,council,fantasy,gesture,ongoing,chapter," +
                    "divorce,sustain,fifteen,satisfy,briefly,consume,tobacco,besides,wealthy,fighter,educate," +
                    "painful,uniform,qualify,scandal,helpful,impress,contest,organic,bombing,explode,handful," +
                    "horizon,curious,undergo,edition,appoint,battery,arrival,cluster,habitat,actress,running," +
                    "worried,portray,carrier,cooking,miracle,killing,charity,venture,grocery,exhibit,blanket," +
                    "recruit,painter,courage,formula,captain,gallery,fitness,inquiry,compose,lightly,trading," +
                    "surgeon,physics,counsel,excited,serving,greatly,pleased,sponsor,ethical,entitle,evident," +
                    "essence,exclude,pitcher,T-shirt,reverse,missing,confuse,monthly,lecture,swallow,enforce," +
                    "contend,frankly,hallway,monster,crystal,written,consult,forgive,maximum,warrior,outdoor," +
                    "curtain,walking,playoff,minimum,execute,chronic,retired,trigger,virtual,convict,landing," +
                    "driving,vitamin,endless,mandate,reserve,genuine,scatter,relieve,suspend,pension,rebuild," +
                    "shuttle,precise,anxious,liberty,doorway,teenage,pursuit,endorse,thereby,sharply,garbage," +
                    "servant,elegant,confess,starter,banking,gravity,isolate,hostage,dynamic,stumble,descend," +
                    "readily,romance,circuit,coastal,burning,diamond,oversee,trailer,o'clock,loyalty,nominee," +
                    "alleged,dignity,seventh,tightly,dilemma,shallow,stadium,condemn,costume,statute,cartoon," +
                    "hostile,vaccine,opposed,jewelry,concede,secular,neutral,biology,whoever,verdict,subsidy," +
                    "dessert,utilize,rolling,minimal,cocaine,sibling,passing,persist,bicycle,exploit,charter," +
                    "consent,workout,hormone,texture,custody,outline,uncover,catalog,someday,instant,trainer," +
                    "eyebrow,inherit,pioneer,terrain,planner,closest,density,feather,tighten,partial,builder," +
                    "glimpse,premise,legally,disturb,logical,slavery,mineral,halfway,auction,triumph,scratch," +
                    "harmony,peasant,deposit,impulse,dancing,happily,removal,unhappy,tourism,exhaust,fragile," +
                    "crowded,prevail,mansion,cottage,balloon,sweater,retreat,premium,fatigue,provoke,harvest," +
                    "specify,transit,seminar,delight,skilled,dictate,laundry,apology,question,national,business," +
                    "continue,together,anything,research,although,remember,consider,actually,probably,interest," +
                    "economic,possible,military,decision,building,director,position,official,everyone,industry," +
                    "practice,describe,personal,computer,evidence,daughter,campaign,material,hospital,thousand," +
                    "increase,security,behavior,recently,movement,language,response,approach,pressure,resource," +
                    "identify,whatever,indicate,training,election,physical,standard,analysis,strategy,yourself," +
                    "maintain,employee,cultural,politics,suddenly,discover,specific,shoulder,property,somebody," +
                    "magazine,marriage,violence,positive,consumer,painting,attorney,audience,majority,customer," +
                    "southern,relation,critical,original,directly,attitude,powerful,announce,involved,conflict," +
                    "argument,complete,solution,distance,mountain,supposed,resident,district,contract,strength," +
                    "previous,reporter,identity,tomorrow,chairman,baseball,religion,document,threaten,slightly," +
                    "reaction,location,neighbor,learning,category,academic,Internet,negative,medicine,exercise," +
                    "familiar,progress,exchange,football,domestic,northern,software,favorite,greatest,surround," +
                    "surprise,proposal,minority,straight,teaching,regional,organize,struggle,conclude,generate," +
                    "thinking,possibly,investor,accident,internal,Catholic,contrast,capacity,estimate,governor," +
                    "producer,division,entirely,complain,variable,coverage,anywhere,pleasure,separate,somewhat," +
                    "judgment,minister,terrible,multiple,criminal,abortion,incident,enormous,engineer,sentence," +
                    "convince,addition,creative,priority,creation,graduate,dramatic,universe,schedule,purchase," +
                    "existing,perceive,planning,opponent,preserve,opposite,exposure,occasion,ordinary,numerous," +
                    "moreover,employer,dominate,whenever,transfer,disaster,prospect,spending,evaluate,emphasis," +
                    "creature,disorder,strongly,constant,bathroom,confront,prisoner,designer,educator,relative," +
                    "teaspoon,birthday,teenager,recovery,observer,historic,apparent,approval,criteria,clinical," +
                    "normally,activist,ultimate,valuable,chemical,vacation,advocate,pregnant,darkness,clothing," +
                    "portrait,survival,ceremony,disagree,unlikely,stranger,electric,literary,overcome,shopping," +
                    "accurate,champion,scenario,friendly,lifetime,innocent,boundary,withdraw,dialogue,advanced," +
                    "aircraft,delivery,platform,relevant,shooting,external,entrance,properly,emission,earnings," +
                    "exciting,musician,instance,athletic,survivor,publicly,tendency,resemble,proposed,standing," +
                    "provider,downtown,taxpayer,detailed,workshop,romantic,overlook,sequence,absolute,register," +
                    "heritage,dominant,operator,collapse,mortgage,sanction,civilian,province,function,distinct," +
                    "artistic,fighting,persuade,moderate,frequent,everyday,headline,invasion,adequate,concrete," +
                    "changing,colonial,homeless,decrease,alliance,regulate,laughter,receiver,superior,drinking," +
                    "midnight,suburban,interior,corridor,weakness,humanity,reliable,airplane,initiate,sandwich," +
                    "motivate,longtime,restrict,assemble,obstacle,basement,bacteria,database,ideology,railroad," +
                    "peaceful,grateful,adoption,particle,festival,freshman,wherever,rhetoric,profound,currency," +
                    "doctrine,horrible,commonly,sidewalk,pleasant,delicate,forehead,traveler,dedicate,diagnose," +
                    "theology,handsome,provided,wildlife,elevator,guidance,envelope,generous,sunlight,feedback," +
                    "spectrum,starting,hesitate,metaphor,judicial,diminish,minimize,assembly,offering,precious," +
                    "prohibit,abstract,hardware,shortage,annually,deadline,sexually,quantity,monument,accuracy," +
                    "treasure,talented,gasoline,extended,diabetes,dynamics,parental,merchant,improved,ancestor," +
                    "homeland,symbolic,conceive,combined,patience,tropical,intimate,flexible,casualty,republic," +
                    "terrific,instinct,teammate,aluminum,ministry,instruct,mushroom,mechanic,sympathy,syndrome," +
                    "ambition,dissolve,expected,actively,illusion,tolerate,scramble,decorate,donation,interact," +
                    "supplier,momentum,elephant,mentally,organism,upstairs,backyard,comprise,reminder,disabled," +
                    "frontier,disclose,notebook,vertical,swimming,outsider,proclaim,required,colorful,textbook," +
                    "emerging,envision,rational,protocol,distract,discount,retailer,classify,stimulus,likewise," +
                    "informal,validity,strictly,artifact,listener,socially,equality,cemetery,striking,isolated," +
                    "eligible,interval,feminist,sprinkle,blessing,formerly,lawmaker,calendar,predator,autonomy," +
                    "landmark,offender,fraction,fragment,headache,suitable,driveway,homework,molecule,steadily," +
                    "defender,explicit,magnetic,meantime,transmit,nutrient,severely,lighting,terribly,honestly," +
                    "troubled,balanced,managing,diplomat,sometime,epidemic,selected";

            // Split by the third loop and tagged WORDSMITH. The pieces are indented further but
            // joined the same way. Hyphenated entries such as long-term, so-called, one-third and
            // well-being each become a single row. The final piece, nationwide,stereotype, has no
            // trailing comma. If it had one, split would still drop the trailing empty string, so
            // no blank row would result.
            String wordsmith =
                    "something,different,important,political,community,president," +
                            "education,including,sometimes,according,situation,attention,difficult," +
                            "available,condition,certainly,represent,treatment,determine,recognize," +
                            "character,everybody,professor,operation,financial,authority,knowledge," +
                            "executive,religious,establish,statement,direction,interview,structure," +
                            "candidate,necessary,challenge,beautiful,scientist,agreement,newspaper," +
                            "concerned,effective,therefore,encourage,afternoon,insurance,beginning," +
                            "generally,introduce,tradition,potential,apartment,obviously,advantage," +
                            "technique,principle,equipment,associate,procedure,influence,wonderful," +
                            "committee,dangerous,following,classroom,democracy,yesterday,colleague," +
                            "otherwise,disappear,corporate,somewhere,carefully,emotional,expensive," +
                            "recommend,basically,currently,emergency,extremely,component,long-term," +
                            "ourselves,landscape,eliminate,meanwhile,telephone,reference,seriously," +
                            "surprised,vegetable,essential,household,increased,emphasize,secretary," +
                            "typically,celebrate,physician,virtually,technical,immigrant,passenger," +
                            "criticism,spiritual,childhood,cigarette,excellent,selection,primarily," +
                            "regarding,remaining,territory,immediate,transform,existence,discovery," +
                            "coalition,reduction,substance,elsewhere,practical,volunteer,implement," +
                            "marketing,complaint,commander,breakfast,so-called,exception,objective," +
                            "dimension,personnel,perfectly,supporter,accompany,gentleman,permanent," +
                            "literally,construct,sensitive,intention,diversity,historian,negotiate," +
                            "criticize,precisely,terrorism,provision,satellite,chocolate,universal," +
                            "testimony,furniture,mechanism,infection,strategic,assistant,encounter," +
                            "initially,spokesman,incentive,translate,expansion,telescope,interpret," +
                            "guarantee,awareness,similarly,naturally,regularly,terrorist,extensive," +
                            "adventure,confident,violation,defensive,prominent,pollution,variation," +
                            "evolution,celebrity,gradually,stability,framework,depending,counselor," +
                            "economist,efficient,frequency,explosion,admission,calculate,formation," +
                            "guideline,publisher,desperate,lifestyle,narrative,principal,temporary," +
                            "brilliant,offensive,economics,extension,inflation,dependent,operating," +
                            "discourse,continued,intensity,consensus,recording,pregnancy,reinforce," +
                            "confusion,cognitive,attribute,defendant,container,architect,highlight," +
                            "boyfriend,northwest,interrupt,sculpture,integrate,secondary,integrity," +
                            "classical,estimated,developer,seemingly,inspector,companion,southwest," +
                            "recession,ownership,nightmare,diagnosis,privilege,broadcast,radiation," +
                            "undermine,southeast,convinced,apologize,exclusive,suspicion,residence," +
                            "signature,promotion,detective,invisible,identical,nonprofit,promising," +
                            "conscious,departure,happiness,reporting,indicator,reluctant,expertise," +
                            "therapist,recipient,suffering,reception,necessity,performer,collector," +
                            "realistic,gathering,hopefully,cooperate,continent,undertake,automatic," +
                            "sentiment,sacrifice,northeast,courtroom,instantly,afterward,alongside," +
                            "execution,fisherman,isolation,workplace,touchdown,ambitious,uncertain," +
                            "anonymous,franchise,correctly,sensation,partially,placement,columnist," +
                            "interfere,stimulate,worldwide,depressed,migration,breathing,hurricane," +
                            "curiosity,perceived,publicity,ecosystem,specialty,lightning,excessive," +
                            "high-tech,commodity,processor,elaborate,transport,allegedly,mortality," +
                            "municipal,tolerance,screening,voluntary,privately,threshold,routinely," +
                            "regulator,objection,chemistry,overnight,fantastic,policeman,authorize," +
                            "sexuality,invention,favorable,youngster,overwhelm,one-third,speculate," +
                            "frustrate,biography,twentieth,foreigner,organized,warehouse,butterfly," +
                            "government,understand,everything,experience,themselves,difference," +
                            "especially,technology,population,individual,television,democratic," +
                            "management,particular,production,conference,throughout,generation," +
                            "commercial,investment,discussion,collection,successful,eventually," +
                            "restaurant,absolutely,completely,researcher,department,university," +
                            "interested,leadership,contribute,protection,additional,background," +
                            "apparently,connection,relatively,historical,expression,literature," +
                            "assessment,importance,scientific,impossible,instrument,commitment," +
                            "photograph,conclusion,regulation,appearance,difficulty,appreciate," +
                            "ultimately,politician,percentage,basketball,frequently,perception," +
                            "confidence,opposition,industrial,everywhere,resolution,experiment," +
                            "definitely,assistance,depression,journalist,definition,prosecutor," +
                            "initiative,comparison,settlement,transition,atmosphere,consistent," +
                            "resistance,philosophy,foundation,discipline,previously,accomplish," +
                            "illustrate,evaluation,increasing,commission,tablespoon,electronic," +
                            "reputation,retirement,phenomenon,convention,exhibition,consultant," +
                            "constantly,enterprise,suggestion,reasonable,elementary,aggressive," +
                            "employment,impression,respondent,specialist,disability,biological," +
                            "ingredient,assumption,developing,personally,remarkable,statistics," +
                            "reflection,revolution,tournament,tremendous,surprising,attractive," +
                            "originally,profession,constitute,regardless,distribute,vulnerable," +
                            "capability,psychology,obligation,limitation,preference,incredible," +
                            "friendship,efficiency,proportion,conviction,strengthen,membership," +
                            "sufficient,helicopter,punishment,girlfriend,adjustment,motivation," +
                            "assignment,laboratory,medication,anticipate,legitimate,instructor," +
                            "nomination,permission,physically,repeatedly,impressive,competitor," +
                            "subsequent,widespread,occupation,collective,indication,hypothesis," +
                            "adolescent,concerning,counseling,acceptable,continuous,presidency," +
                            "acceptance,excitement,occasional,allegation,mainstream,inevitable," +
                            "unexpected,inspection,supervisor,possession,prediction,continuing," +
                            "innovation,administer,indigenous,separation,enthusiasm,wilderness," +
                            "mechanical,astronomer,corruption,contractor,compromise,behavioral," +
                            "complexity,meaningful,electrical,attraction,altogether,engagement," +
                            "structural,accounting,regulatory,diplomatic,prevention,productive," +
                            "popularity,automobile,artificial,processing,ridiculous,invitation," +
                            "officially,mysterious,protective,specialize,associated,withdrawal," +
                            "thoroughly,optimistic,bankruptcy,revelation,discourage,conspiracy," +
                            "functional,manipulate,earthquake,creativity,underlying,incredibly," +
                            "presumably,equivalent,accessible,grandchild,reportedly,ecological," +
                            "attendance,innovative,ambassador,supportive,aggression,journalism," +
                            "well-being,supposedly,harassment,likelihood,suspicious,wheelchair," +
                            "legislator,conception,comparable,conscience,inevitably,constraint," +
                            "expedition,similarity,conversion,projection,graduation,integrated," +
                            "ironically,confession,disturbing,technician,coordinate,articulate," +
                            "accusation,straighten,compelling,accurately,missionary,accelerate," +
                            "nationwide,stereotype";


            // Split by the fourth loop and tagged INNUENDO. Because split looks only at commas,
            // the entry cream pie keeps its inner space and is stored as one two-word row. Some
            // entries here also appear in earlier lists: consent and member appear in the LONG
            // list, and girlfriend in the WORDSMITH list. Each list is inserted on its own, so
            // such a word gets one row per list it is in, and only the pack value tells those rows
            // apart.
            String innuendo =
                    "adult,around,adore,along,babe,back,but,ballroom,bareback,beautiful,beg,bent,bosom," +
                            "bisexual,bitch,blouse,blush,bed,breathe,bum,bust,behind,cherry,cocksure," +
                            "consent,crack,desire,drink,degrade,down,dong,dipstick,display,doggy," +
                            "dream,drop,edible,erogenous,erotica,erupt,explicit,extra,fragrance," +
                            "freaky,fruit,faint,free,fire,furry,give,gobble,great,grow,have,heat," +
                            "her,hold,horny,hump,keen,kneel,larger,love,lust,lecherous,liberate," +
                            "lick,lounge,lurid,marry,mate,member,misconduct,mistletoe,moist," +
                            "naked,nether,night,nuts,organ,overcome,part,penetrate,people,plunge," +
                            "pole,press,pussy,receive,reinsert,relieve,rigid,rubbing,rubber," +
                            "saucy,sensual,sleeping,sore,stroke,strip,swear,swelling,tease," +
                            "tasty,tip,hole,throb,threesome,under,urge,wood,ass,ache,ample," +
                            "arch,admire,arousing,apart,attractive,admit,agape,alley,area,arose," +
                            "arse,ate,baby,bedhead,bad,balls,banana,balloons,bang,bonk,bar," +
                            "bath,bite,bare,bear,beat,beaver,bedroom,belly,blow,boner,breath," +
                            "boy,cock,cockpit,come,commando,courtesan,cream pie,drunk,drive," +
                            "explore,fluid,french,fiddle,fingering,firm,flexible,gorgeous," +
                            "grind,grip,handsome,heartbeat,hunk,kindness,kissed,neck,pair," +
                            "pert,quiver,reaction,revere,ride,toss,bend,blowpipe,bolt,beauty," +
                            "brief,buck,camp,cleavage,cucumber,desperate,diddle,drill,erection," +
                            "exotic,explode,exquisite,expose,friendly,flesh,gentle,girl,gown," +
                            "gush,happy,head,here,hero,inviting,joy,juice,lady,lap,lewd,like," +
                            "lonely,make,meet,melons,milk,mount,obedient,pat,pants,payload," +
                            "peek,penthouse,pinch,play,pony,pose,pretty,private,relation," +
                            "relish,ribbed,seduce,scandal,sex,sexy,skin,skirt,stud,swallow," +
                            "tacky,taking,undo,use,longing,boyfriend,cream,deep,deviant,gland," +
                            "gymnastic,limber,natural,rude,thing,whip,crumpet,elicit,excess," +
                            "fine,globes,glorious,hair,hand,hanging,insert,lovemaking,magic," +
                            "immoral,near,peer,pillow,pink,prick,pull,relief,reward,sack,sin," +
                            "snake,sweat,tender,vulgar,boob,bouncy,cuddle,crude,doable,dripping," +
                            "easy,exhausting,friction,fantasy,flavour,floor,gulp,jacuzzi,knob," +
                            "laid,lather,limp,miss,nail,nubile,paint,please,persuasion,pervert," +
                            "porn,pretend,rack,reveal,shaft,softly,spit,stunning,sweet,valentine," +
                            "wriggle,wrong,yummy,body,bound,box,breast,cocky,crotch,dip,dirty," +
                            "eager,engage,enjoy,entry,exciting,exclaim,expand,express,extreme," +
                            "face,frontal,facial,fancy,fertilise,flagpole,flirt,girlfriend," +
                            "glance,good,gratify,groove,hairy,heart,hello,hot,irresistible," +
                            "join,kinky,kiss,leg,libido,look,lovely,lucky,lure,madly,meat," +
                            "mine,moan,muff,petite,penalise,perform,pipe,plaything,pout," +
                            "prohibit,push,pump,satisfied,screw,seduction,suck,spank,smooth," +
                            "spread,sword,tongue,touch,embrace,whack,woman,yank,bun,peep," +
                            "nymphet,thrill";

            // The four loops insert SHORT, LONG, WORDSMITH, then INNUENDO, with words in string
            // order within each. They run in one transaction: if an insert throws or the app is
            // killed before the end, none of these rows stay, and the next launch seeds again.
            Database db = MyApplication.getInstance().getDaoSession().getDatabase();
            // beginTransaction is called before the try, so the finally only ever ends a
            // transaction that was actually started. If this call itself threw, there would be
            // nothing to end. Without the transaction, SQLite would commit each insert on its own,
            // one commit per word.
            db.beginTransaction();
            // The rows are kept only if every statement from here through setTransactionSuccessful
            // completes. Any exception jumps straight to the finally with the transaction still
            // unmarked.
            try {
                // split(",") turns the whole list into an array in one pass. With the string
                // starting add,all,any, the first three iterations receive add, all and any.
                // Nothing here trims or filters entries. Two adjacent commas would yield an empty
                // string, and it would be inserted as a blank word.
                for (String word : short_words.split(",")) {
                    // A new Word is made for each entry, so each insert gets its own entity
                    // object. Only pack and word are set. Any other field keeps whatever value the
                    // Word constructor gives it.
                    Word newWord = new Word();
                    // The pack label is a plain string literal, and it is the only value that
                    // separates these rows from the other three packs. Anything that selects rows
                    // by pack has to use this exact spelling and case, SHORT.
                    newWord.setPack("SHORT");
                    // The entry is stored unchanged, with no trimming or case conversion. The
                    // saved word is exactly the text that lay between two commas in the list.
                    newWord.setWord(word);
                    // The session and DAO are fetched again through the application singleton on
                    // each iteration, by the same chain used for the count above. The DAO belongs
                    // to the same session as db, so each insert runs inside the transaction opened
                    // above.
                    MyApplication.getInstance().getDaoSession().getWordpacksDao().insert(newWord);
                }

                // Mirrors the SHORT loop; only the source string and the label differ. A change to
                // how a row is built, such as setting another field, has to be made in all four
                // loops to keep the packs consistent.
                for (String word : long_words.split(",")) {
                    // Each entity object is used for one insert and then dropped; the loop keeps
                    // no reference to it.
                    Word newWord = new Word();
                    // LONG is the second of the four labels, and it must match however this pack
                    // is read elsewhere, including case.
                    newWord.setPack("LONG");
                    // Capitalised entries such as Israeli, Italian and Islamic are stored with
                    // their capitals, because nothing here changes case.
                    newWord.setWord(word);
                    // If this insert throws, the exception leaves the loop and skips
                    // setTransactionSuccessful. All rows from this loop and the SHORT loop are
                    // then rolled back together in the finally.
                    MyApplication.getInstance().getDaoSession().getWordpacksDao().insert(newWord);
                }

                // Third pass, over the WORDSMITH list. It runs only after every SHORT and LONG
                // entry has been inserted without error.
                for (String word : wordsmith.split(",")) {
                    // As in the other loops, one new entity per entry.
                    Word newWord = new Word();
                    // The WORDSMITH label is the only pack name here that is not a plain size
                    // word. It still has to be spelled exactly this way wherever the pack is
                    // selected.
                    newWord.setPack("WORDSMITH");
                    // Hyphenated entries reach this setter whole. For example, the entry long-term
                    // is saved as the single word long-term.
                    newWord.setWord(word);
                    // Same insert as the earlier loops, again inside the open transaction. Nothing
                    // is written for good until the commit in the finally.
                    MyApplication.getInstance().getDaoSession().getWordpacksDao().insert(newWord);
                }

                // Final pass. When this loop finishes, the table holds any rows that were there
                // before plus one row per entry of all four lists.
                for (String word : innuendo.split(",")) {
                    // One new entity per entry, as above.
                    Word newWord = new Word();
                    // INNUENDO is the fourth and last label set in this method.
                    newWord.setPack("INNUENDO");
                    // Entries here can contain a space. The entry cream pie reaches this setter as
                    // the single string cream pie.
                    newWord.setWord(word);
                    // An exception from this insert, even on the last entry, discards the rows of
                    // all four loops, because the transaction has not yet been marked successful.
                    MyApplication.getInstance().getDaoSession().getWordpacksDao().insert(newWord);
                }
                // Marks the transaction as successful, and is reached only after all four loops
                // finish without throwing. It has to remain the last statement in the try: code
                // placed after it that threw would not undo the mark, and the finally would still
                // commit.
                db.setTransactionSuccessful();
            } finally {
                // Always runs. It commits if the transaction was marked successful and rolls back
                // otherwise. An exception from the try then continues out of onCreate after the
                // rollback. Nothing in this method catches it.
                db.endTransaction();
            }
        } else {
            // Reached only when the table already held four or more rows. It writes an info log
            // and inserts nothing, so while at least four rows exist, this method never refreshes
            // or replaces the packs.
            Log.i("Pack it in", "boomaloom");
        }

        // Reloads the whole table a second time, only to take its size. On a fresh install the
        // packcount line shows count : 0 and this line shows the number of seeded entries. On a
        // later launch both lines show the same number, because the else branch wrote nothing.
        Log.i("packcountNow", "count : " + MyApplication.getInstance().getDaoSession().getWordpacksDao().loadAll().size());
    }
}
